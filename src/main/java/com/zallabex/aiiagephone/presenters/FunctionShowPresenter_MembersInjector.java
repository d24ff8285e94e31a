/*
 * Sets the five injected fields of a FunctionShowPresenter, namely event bus, repository client,
 * user info, activity and message-send center, each from its own provider. injectMembers, which
 * the factory calls after construction, asks every provider for a value each time, so whether
 * instances are shared depends on how the providers are scoped. The static inject methods set one
 * field each from a provider passed in, without the null check injectMembers makes.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionShowPresenter_MembersInjector implements MembersInjector<FunctionShowPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  /**
   * Each provider is checked only when Java assertions are enabled; with them off, a null provider
   * is stored and fails on the first injection.
   */
  public FunctionShowPresenter_MembersInjector(
      Provider<RxBus> rxBusProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Activity> mActivityProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<FunctionShowPresenter> create(
      Provider<RxBus> rxBusProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Activity> mActivityProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new FunctionShowPresenter_MembersInjector(
        rxBusProvider,
        dataRepositoryClientProvider,
        mySelfInfoProvider,
        mActivityProvider,
        communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(FunctionShowPresenter instance) {
    // Fails at once on a null presenter, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, so a provider that throws leaves the fields after
    // it unset.
    instance.rxBus = rxBusProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.mActivity = mActivityProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Each static helper replaces just one field, leaving the other injected fields as they were.
   */
  public static void injectRxBus(FunctionShowPresenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectDataRepositoryClient(
      FunctionShowPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(
      FunctionShowPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMActivity(
      FunctionShowPresenter instance, Provider<Activity> mActivityProvider) {
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      FunctionShowPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
