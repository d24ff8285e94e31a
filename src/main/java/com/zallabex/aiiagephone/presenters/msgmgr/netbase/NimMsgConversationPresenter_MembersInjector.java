/*
 * Writes the six dependency fields of a NimMsgConversationPresenter: robot info, self info, the
 * message send center, the data repository client, the hosting Activity and the RxBus. The
 * constructor captures the providers once, and injectMembers draws one value from each and assigns
 * it to the instance. Each static inject method does the same for a single field, using a provider
 * the caller supplies. The matching factory constructs the presenter first and injects second, so
 * the fields are unset until injectMembers returns.
 */
package com.zallabex.aiiagephone.presenters.msgmgr.netbase;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimMsgConversationPresenter_MembersInjector
  implements MembersInjector<NimMsgConversationPresenter>
{
  private final Provider<Activity> activityProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<RxBus> rxBusProvider;
  
  public NimMsgConversationPresenter_MembersInjector(Provider<MyRobotInfo> myRobotInfoProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<Activity> activityProvider, Provider<RxBus> rxBusProvider)
  {
		// Each assert guards one provider, but only when assertions are enabled. Otherwise a null
		// provider stays stored and throws NullPointerException on its first get.
		assert (myRobotInfoProvider != null);
    this.myRobotInfoProvider = myRobotInfoProvider;
		assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
		assert (communicateMsgSendCenterProvider != null);
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
		assert (dataRepositoryClientProvider != null);
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
		assert (activityProvider != null);
    this.activityProvider = activityProvider;
		assert (rxBusProvider != null);
    this.rxBusProvider = rxBusProvider;
  }
  
  public static MembersInjector<NimMsgConversationPresenter> create(Provider<MyRobotInfo> myRobotInfoProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<Activity> activityProvider, Provider<RxBus> rxBusProvider)
  {
    return new NimMsgConversationPresenter_MembersInjector(myRobotInfoProvider, mySelfInfoProvider, communicateMsgSendCenterProvider, dataRepositoryClientProvider, activityProvider, rxBusProvider);
  }
  
  /**
   * Assignment runs robot info, self info, send center, repository, activity, bus. A throwing
   * provider stops the pass, leaving earlier fields set and later ones at their previous values.
   */
  public void injectMembers(NimMsgConversationPresenter instance)
  {
    // The explicit check gives a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myRobotInfo = this.myRobotInfoProvider.get();
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    instance.communicateMsgSendCenter = this.communicateMsgSendCenterProvider.get();
    instance.dataRepositoryClient = this.dataRepositoryClientProvider.get();
    instance.activity = this.activityProvider.get();
    instance.rxBus = this.rxBusProvider.get();
  }
  
  /**
   * These static setters skip the null check, so a null instance fails at the assignment. Each
   * call asks the provider again, replacing any value set by injectMembers.
   */
  public static void injectActivity(NimMsgConversationPresenter instance, Provider<Activity> activityProvider)
  {
    instance.activity = activityProvider.get();
  }
  
  public static void injectCommunicateMsgSendCenter(NimMsgConversationPresenter instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider)
  {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
  
  public static void injectDataRepositoryClient(NimMsgConversationPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider)
  {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
  
  public static void injectMyRobotInfo(NimMsgConversationPresenter instance, Provider<MyRobotInfo> myRobotInfoProvider)
  {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }
  
  public static void injectMySelfInfo(NimMsgConversationPresenter instance, Provider<MySelfInfo> mySelfInfoProvider)
  {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
  
  public static void injectRxBus(NimMsgConversationPresenter instance, Provider<RxBus> rxBusProvider)
  {
    instance.rxBus = rxBusProvider.get();
  }
}
