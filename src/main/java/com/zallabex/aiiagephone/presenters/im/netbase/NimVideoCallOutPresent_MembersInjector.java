/*
 * Fills the five dependency fields of a NimVideoCallOutPresent from javax.inject providers. The
 * constructor stores one provider per field, and create is a static wrapper around that
 * constructor. injectMembers pulls a value from every provider into the instance in one pass,
 * while each static inject method sets a single field from a provider the caller passes in. The
 * instance must already exist, so construction comes first and injection second, as the matching
 * factory does.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimVideoCallOutPresent_MembersInjector
  implements MembersInjector<NimVideoCallOutPresent>
{
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<RxBus> rxBusProvider;
  
  public NimVideoCallOutPresent_MembersInjector(Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<RxBus> rxBusProvider, Provider<Context> contextProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider)
  {
		// These asserts only fire when Java assertions are enabled. Otherwise a null provider is
		// stored and later throws NullPointerException when injectMembers calls get on it.
		assert (communicateMsgSendCenterProvider != null);
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
		assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
		assert (rxBusProvider != null);
    this.rxBusProvider = rxBusProvider;
		assert (contextProvider != null);
    this.contextProvider = contextProvider;
		assert (dataRepositoryClientProvider != null);
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }
  
  public static MembersInjector<NimVideoCallOutPresent> create(Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<RxBus> rxBusProvider, Provider<Context> contextProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider)
  {
    return new NimVideoCallOutPresent_MembersInjector(communicateMsgSendCenterProvider, mySelfInfoProvider, rxBusProvider, contextProvider, dataRepositoryClientProvider);
  }
  
  /**
   * Fields are filled in the order communicate center, self info, bus, context, repository. If one
   * provider's get throws, the fields set before it keep their new values and the later ones stay
   * unset.
   */
  public void injectMembers(NimVideoCallOutPresent instance)
  {
    // Rejecting null here means no provider is asked for a value when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.communicateMsgSendCenter = this.communicateMsgSendCenterProvider.get();
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    instance.rxBus = this.rxBusProvider.get();
    instance.context = this.contextProvider.get();
    instance.dataRepositoryClient = this.dataRepositoryClientProvider.get();
  }
  
  /**
   * Unlike injectMembers, these static setters do not check the instance, so a null one throws
   * NullPointerException at the field assignment.
   */
  public static void injectCommunicateMsgSendCenter(NimVideoCallOutPresent instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider)
  {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
  
  public static void injectContext(NimVideoCallOutPresent instance, Provider<Context> contextProvider)
  {
    instance.context = contextProvider.get();
  }
  
  public static void injectDataRepositoryClient(NimVideoCallOutPresent instance, Provider<DataRepositoryClient> dataRepositoryClientProvider)
  {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
  
  public static void injectMySelfInfo(NimVideoCallOutPresent instance, Provider<MySelfInfo> mySelfInfoProvider)
  {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
  
  public static void injectRxBus(NimVideoCallOutPresent instance, Provider<RxBus> rxBusProvider)
  {
    instance.rxBus = rxBusProvider.get();
  }
}
