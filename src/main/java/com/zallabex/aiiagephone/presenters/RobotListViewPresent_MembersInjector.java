/*
 * Fills the nine injectable fields of a RobotListViewPresent from nine javax.inject Provider
 * objects, acting as a Dagger MembersInjector. The constructor or create stores one provider per
 * field, and injectMembers later calls get() on each stored provider and writes the result
 * straight into the instance's fields, so those fields must be visible from this package. The
 * static inject* methods each set a single field from a provider passed by the caller and ignore
 * the stored providers. get() is called again on every injection, so whether two presenters share
 * an object depends only on how each provider is scoped.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotListViewPresent_MembersInjector implements MembersInjector<RobotListViewPresent> {
  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<RobotStateInfo> robotStateInfoProvider;

  /**
   * Supplies an Activity rather than an application-wide context, so the presenter's mContext is
   * bound to whichever Activity this provider returns at injection time.
   */
  private final Provider<Activity> mContextProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider;

  private final Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Java assert statements only run when assertions are enabled, so otherwise a null provider is
   * stored here without complaint and fails only when injectMembers calls get() on it.
   */
  public RobotListViewPresent_MembersInjector(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RobotStateInfo> robotStateInfoProvider,
      Provider<Activity> mContextProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider,
      Provider<RxBus> rxBusProvider) {  assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert robotStateInfoProvider != null;
    this.robotStateInfoProvider = robotStateInfoProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert msgRecvCenterProvider != null;
    this.msgRecvCenterProvider = msgRecvCenterProvider;
    assert globalEventHandlerCenterProvider != null;
    this.globalEventHandlerCenterProvider = globalEventHandlerCenterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Only delegates to the constructor; the nine parameter types are all different, so passing
   * arguments in the wrong order is caught at compile time.
   */
  public static MembersInjector<RobotListViewPresent> create(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RobotStateInfo> robotStateInfoProvider,
      Provider<Activity> mContextProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider,
      Provider<RxBus> rxBusProvider) {
    return new RobotListViewPresent_MembersInjector(
        myRobotInfoProvider,
        mySelfInfoProvider,
        robotStateInfoProvider,
        mContextProvider,
        dataRepositoryClientProvider,
        communicateMsgSendCenterProvider,
        msgRecvCenterProvider,
        globalEventHandlerCenterProvider,
        rxBusProvider);
  }

  @Override
  public void injectMembers(RobotListViewPresent instance) {
    // Rejects a null instance before any provider is asked for a value, so no provider does work
    // for an injection that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another; if a provider throws partway, the fields already
    // assigned keep their new values and the rest keep their old ones.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.robotStateInfo = robotStateInfoProvider.get();
    instance.mContext = mContextProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.msgRecvCenter = msgRecvCenterProvider.get();
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field helpers do no null check, so a null instance ends in
   * a plain NullPointerException without the descriptive message.
   */
  public static void injectMyRobotInfo(RobotListViewPresent instance,
      Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(RobotListViewPresent instance,
      Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectRobotStateInfo(RobotListViewPresent instance,
      Provider<RobotStateInfo> robotStateInfoProvider) {
    instance.robotStateInfo = robotStateInfoProvider.get();
  }

  public static void injectMContext(RobotListViewPresent instance,
      Provider<Activity> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectDataRepositoryClient(RobotListViewPresent instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(RobotListViewPresent instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMsgRecvCenter(RobotListViewPresent instance,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider) {
    instance.msgRecvCenter = msgRecvCenterProvider.get();
  }

  public static void injectGlobalEventHandlerCenter(RobotListViewPresent instance,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
  }

  public static void injectRxBus(RobotListViewPresent instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
