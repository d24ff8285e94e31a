/*
 * Fills the injected fields of a NimRobotManagerPresent from six providers: robot info, the user's
 * own info, the data repository client, the message send center, the current Activity and the
 * RxBus. The factory calls injectMembers after the no-argument constructor returns, so the
 * constructor itself cannot see any of these fields. Providers are stored rather than values, so
 * each injection asks every provider again; whether that yields a shared or new object depends on
 * how the provider is bound. The static inject methods set one field each, for callers that need a
 * single field.
 */
package com.zallabex.aiiagephone.presenters.robotinfo.netbase;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimRobotManagerPresent_MembersInjector
    implements MembersInjector<NimRobotManagerPresent> {
  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<Activity> mActivityProvider;

  private final Provider<RxBus> mRxBusProvider;

  public NimRobotManagerPresent_MembersInjector(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<Activity> mActivityProvider,
      Provider<RxBus> mRxBusProvider) {
    // Null providers are rejected here only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException at the first injectMembers call that reaches it.
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert mActivityProvider != null;
    this.mActivityProvider = mActivityProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  /**
   * Static entry point that forwards the six providers to the constructor in the same order and
   * adds no other logic.
   */
  public static MembersInjector<NimRobotManagerPresent> create(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<Activity> mActivityProvider,
      Provider<RxBus> mRxBusProvider) {
    return new NimRobotManagerPresent_MembersInjector(
        myRobotInfoProvider,
        mySelfInfoProvider,
        dataRepositoryClientProvider,
        communicateMsgSendCenterProvider,
        mActivityProvider,
        mRxBusProvider);
  }

  @Override
  public void injectMembers(NimRobotManagerPresent instance) {
    // A null presenter is rejected up front so the error names the cause instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this fixed order; if a provider throws, the fields before it stay
    // assigned and the ones after it are left untouched.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.mActivity = mActivityProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters have no null check on the instance, so a null
   * instance fails with a plain NullPointerException.
   */
  public static void injectMyRobotInfo(
      NimRobotManagerPresent instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      NimRobotManagerPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(
      NimRobotManagerPresent instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      NimRobotManagerPresent instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMActivity(
      NimRobotManagerPresent instance, Provider<Activity> mActivityProvider) {
    // The presenter keeps whatever Activity this provider returns at injection time.
    instance.mActivity = mActivityProvider.get();
  }

  public static void injectMRxBus(
      NimRobotManagerPresent instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
