/*
 * Fills the dependency fields of a VideoFragment from ten javax.inject Providers, acting as a
 * Dagger MembersInjector. The static create factory builds an injector that holds the providers.
 * injectMembers later pulls one value from each provider and writes it straight into the
 * fragment's fields, so those fields must be visible from this package. The static inject helpers
 * do the same for one field at a time and need no injector instance. Nothing is cached here, so
 * whether fragments share an object depends only on the provider passed in.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.presenters.RobotListViewPresent;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * After construction the only state is the ten final provider references, one for each injected
 * field.
 */
public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  /**
   * Each provider is asked for a value every time injectMembers or the matching static helper
   * runs, not once at construction.
   */
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<UpdataInfo> updataInfoProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<RobotListViewPresent> mRobotListViewPresentProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider;

  private final Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;

  private final Provider<RobotStateInfo> robotStateInfoProvider;

  /**
   * Takes one provider per injected field. The create factory is the usual entry point and passes
   * them through unchanged.
   */
  public VideoFragment_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<RobotListViewPresent> mRobotListViewPresentProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider,
      Provider<RobotStateInfo> robotStateInfoProvider) {
    // These asserts run only when Java assertions are enabled. With them off, a null provider is
    // stored and fails later as a NullPointerException at get() inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
    assert mRobotListViewPresentProvider != null;
    this.mRobotListViewPresentProvider = mRobotListViewPresentProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert msgRecvCenterProvider != null;
    this.msgRecvCenterProvider = msgRecvCenterProvider;
    assert globalEventHandlerCenterProvider != null;
    this.globalEventHandlerCenterProvider = globalEventHandlerCenterProvider;
    assert robotStateInfoProvider != null;
    this.robotStateInfoProvider = robotStateInfoProvider;
  }

  /**
   * Forwards to the constructor and returns the MembersInjector interface type, so callers do not
   * depend on this concrete class.
   */
  public static MembersInjector<VideoFragment> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<RxBus> mRxBusProvider,
      Provider<RobotListViewPresent> mRobotListViewPresentProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider,
      Provider<RobotStateInfo> robotStateInfoProvider) {
    return new VideoFragment_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        updataInfoProvider,
        mRxBusProvider,
        mRobotListViewPresentProvider,
        communicateMsgSendCenterProvider,
        dataRepositoryClientProvider,
        msgRecvCenterProvider,
        globalEventHandlerCenterProvider,
        robotStateInfoProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // A null fragment is rejected with an explicit message before any provider is asked for a
    // value, so no provider side effects run for that call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order. If any get() throws, the fields above it are already
    // set and the ones below stay untouched, leaving the fragment partly injected.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.updataInfo = updataInfoProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    instance.mRobotListViewPresent = mRobotListViewPresentProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.msgRecvCenter = msgRecvCenterProvider.get();
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
    instance.robotStateInfo = robotStateInfoProvider.get();
  }

  /**
   * Each static helper sets exactly one field from a single get() call and has no null check. A
   * null instance or provider throws NullPointerException from the field access or the call
   * itself.
   */
  public static void injectMySelfInfo(
      VideoFragment instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(
      VideoFragment instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectUpdataInfo(
      VideoFragment instance, Provider<UpdataInfo> updataInfoProvider) {
    instance.updataInfo = updataInfoProvider.get();
  }

  public static void injectMRxBus(VideoFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRobotListViewPresent(
      VideoFragment instance, Provider<RobotListViewPresent> mRobotListViewPresentProvider) {
    instance.mRobotListViewPresent = mRobotListViewPresentProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      VideoFragment instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectDataRepositoryClient(
      VideoFragment instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMsgRecvCenter(
      VideoFragment instance, Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider) {
    instance.msgRecvCenter = msgRecvCenterProvider.get();
  }

  public static void injectGlobalEventHandlerCenter(
      VideoFragment instance,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
  }

  public static void injectRobotStateInfo(
      VideoFragment instance, Provider<RobotStateInfo> robotStateInfoProvider) {
    instance.robotStateInfo = robotStateInfoProvider.get();
  }
}
