/*
 * Sets the five injectable fields of a RobotManagePresenter from javax.inject providers, as the
 * MembersInjector that RobotManagePresenter_Factory applies right after construction.
 * injectMembers calls get() on each stored provider and writes directly into the presenter's
 * package-visible fields, while the static inject* methods set one field from a provider the
 * caller supplies. Providers are asked again on every injection, so sharing of objects between
 * presenters depends on each provider's scope.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotManagePresenter_MembersInjector implements MembersInjector<RobotManagePresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  /**
   * Assertions run only when enabled, so otherwise a null provider is accepted here and fails
   * later, at the first get() in injectMembers.
   */
  public RobotManagePresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {  assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<RobotManagePresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    return new RobotManagePresenter_MembersInjector(
        dataRepositoryClientProvider,
        mRxBusProvider,
        communicateMsgSendCenterProvider,
        myRobotInfoProvider,
        mySelfInfoProvider);
  }

  @Override
  public void injectMembers(RobotManagePresenter instance) {
    // Rejects a null instance before any provider is called, giving a descriptive
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Until this runs, every one of these fields on a new presenter is null, and initPresenter
    // would fail at its first use of myRobotInfo or mRxBus.
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * These helpers do no null check on instance and do not use the providers stored in this
   * injector.
   */
  public static void injectDataRepositoryClient(RobotManagePresenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMRxBus(RobotManagePresenter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(RobotManagePresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMyRobotInfo(RobotManagePresenter instance,
      Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(RobotManagePresenter instance,
      Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
