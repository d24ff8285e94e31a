/*
 * Fills the three injected fields of NimCommunicateMsgRecvCenter from their providers.
 * injectMembers sets all three in one call and is what the factory runs after construction, while
 * each static inject method sets a single field on a given instance. A provider is queried on
 * every injection, so whether instances share the same RxBus, MySelfInfo or repository depends on
 * how those providers are bound.
 */
package com.zallabex.aiiagephone.msgcenter.netbase;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimCommunicateMsgRecvCenter_MembersInjector
    implements MembersInjector<NimCommunicateMsgRecvCenter> {
  private final Provider<RxBus> rxBusProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public NimCommunicateMsgRecvCenter_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider otherwise fails
    // only when injection calls get on it.
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<NimCommunicateMsgRecvCenter> create(
      Provider<RxBus> rxBusProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new NimCommunicateMsgRecvCenter_MembersInjector(
        rxBusProvider, mySelfInfoProvider, dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(NimCommunicateMsgRecvCenter instance) {
    // A null instance gets an explicit exception with a message here, whereas the static inject
    // methods below fail with a plain NullPointerException when they write the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.rxBus = rxBusProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectRxBus(
      NimCommunicateMsgRecvCenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMySelfInfo(
      NimCommunicateMsgRecvCenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(
      NimCommunicateMsgRecvCenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
