/*
 * Fills the five injected fields of a RobotSelectPresenter from Dagger providers. injectMembers
 * sets all of them from the providers held since construction, while each static inject method
 * sets one field from a provider passed in. Every assignment asks its provider for a value at that
 * moment, so whether presenters share an object depends on how that provider is scoped.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotSelectPresenter_MembersInjector
    implements MembersInjector<RobotSelectPresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public RobotSelectPresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // shows up as a NullPointerException when injectMembers calls get on it.
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<RobotSelectPresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new RobotSelectPresenter_MembersInjector(
        dataRepositoryClientProvider,
        myRobotInfoProvider,
        mySelfInfoProvider,
        mRxBusProvider,
        communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(RobotSelectPresenter instance) {
    // A null target is rejected with a clear message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the fields have package access and this class is in the same
    // package.
    instance.dataRepositoryClient =
        dataRepositoryClientProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Lets one field be injected on its own without building a full injector; like the other static
   * setters, it calls its provider once.
   */
  public static void injectDataRepositoryClient(
      RobotSelectPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMyRobotInfo(
      RobotSelectPresenter instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      RobotSelectPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMRxBus(
      RobotSelectPresenter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      RobotSelectPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
