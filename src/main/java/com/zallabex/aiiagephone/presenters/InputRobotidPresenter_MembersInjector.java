/*
 * Fills the five @Inject fields of an InputRobotidPresenter from their providers, reading each
 * provider once per injection, so each presenter gets whatever its provider yields at that moment.
 * The constructor and create only store the providers. injectMembers sets context, mRxBus,
 * myRobotInfo, mySelfInfo and dataRepositoryClient in that order. The static inject methods each
 * set one field from a provider passed in, for callers that fill fields one at a time.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputRobotidPresenter_MembersInjector
    implements MembersInjector<InputRobotidPresenter> {
  private final Provider<Activity> contextProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public InputRobotidPresenter_MembersInjector(
      Provider<Activity> contextProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<InputRobotidPresenter> create(
      Provider<Activity> contextProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new InputRobotidPresenter_MembersInjector(
        contextProvider, mRxBusProvider, myRobotInfoProvider, mySelfInfoProvider, dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(InputRobotidPresenter instance) {
    // A null instance is rejected up front with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call happens here, so the providers decide whether the presenter shares an
    // instance with others or gets a fresh one.
    instance.context = contextProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field injectors do not check instance for null.
   */
  public static void injectContext(
      InputRobotidPresenter instance, Provider<Activity> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMRxBus(
      InputRobotidPresenter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMyRobotInfo(
      InputRobotidPresenter instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      InputRobotidPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(
      InputRobotidPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
