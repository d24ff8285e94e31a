/*
 * Fills the four injected fields of DiscoveryPresenter, mContext, dataRepositoryClient,
 * communicateMsgSendCenter and rxBus, from providers supplied at construction. injectMembers
 * assigns all four in one pass, and each static helper assigns a single field from a provider
 * given per call, leaving the other fields unchanged. The providers are stored once and asked
 * again on every injection.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryPresenter_MembersInjector implements MembersInjector<DiscoveryPresenter> {
  /**
   * One provider per injected field, in the same order injectMembers uses them.
   */
  private final Provider<Activity> mContextProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<RxBus> rxBusProvider;

  public DiscoveryPresenter_MembersInjector(
      Provider<Activity> mContextProvider, 
      Provider<DataRepositoryClient> dataRepositoryClientProvider, 
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, 
      Provider<RxBus> rxBusProvider) {
    // Each assert takes effect only when Java assertions are enabled at run time.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<DiscoveryPresenter> create(
      Provider<Activity> mContextProvider, 
      Provider<DataRepositoryClient> dataRepositoryClientProvider, 
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, 
      Provider<RxBus> rxBusProvider) {
    return new DiscoveryPresenter_MembersInjector(mContextProvider, dataRepositoryClientProvider, communicateMsgSendCenterProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(DiscoveryPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once on each provider, in declaration order: Activity, repository client,
    // message send center, bus.
    instance.mContext = mContextProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  /**
   * Sets only mContext; a null instance fails with NullPointerException on the assignment.
   */
  public static void injectMContext(DiscoveryPresenter instance, Provider<Activity> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  public static void injectDataRepositoryClient(DiscoveryPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(DiscoveryPresenter instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectRxBus(DiscoveryPresenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
