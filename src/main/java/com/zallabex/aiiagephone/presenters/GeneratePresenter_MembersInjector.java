/*
 * Fills the five injected fields of a GeneratePresenter from Providers given at construction.
 * injectMembers sets all five fields at once, and each static inject method sets just one field on
 * an existing instance. A provider's get() is called on each injection, so whether presenters
 * share an object depends on that provider's scoping. The fields are written directly, which needs
 * them to be visible within the package.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneratePresenter_MembersInjector implements MembersInjector<GeneratePresenter> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public GeneratePresenter_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // These asserts run only with assertions enabled; without them, a null provider shows up as a
    // NullPointerException at injection time.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<GeneratePresenter> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new GeneratePresenter_MembersInjector(
        mySelfInfoProvider,
        contextProvider,
        rxBusProvider,
        dataRepositoryClientProvider,
        communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(GeneratePresenter instance) {
    // Gives a clear message for a null instance instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, so an unscoped provider gives every presenter its own
    // object.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.context = contextProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Sets one field and leaves the other fields untouched; unlike injectMembers, it has no null
   * check for the instance.
   */
  public static void injectMySelfInfo(
      GeneratePresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectContext(GeneratePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRxBus(GeneratePresenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectDataRepositoryClient(
      GeneratePresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      GeneratePresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
