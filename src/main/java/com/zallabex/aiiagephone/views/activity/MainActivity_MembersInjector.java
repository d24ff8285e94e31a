/*
 * Fills a MainActivity's injectable fields from eight providers, one per dependency type. The
 * caller builds the injector once through create or the constructor, then calls injectMembers on
 * an existing activity, and each field receives whatever its provider's get returns at that
 * moment. The static inject methods each set one field from a provider passed in at the call, with
 * no injector instance involved.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.MainPresenter;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * The providers are final and set only in the constructor, so every injectMembers call on this
   * injector reads from the same eight sources.
   */
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<RobotStateInfo> robotStateInfoProvider;

  private final Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider;

  private final Provider<MainPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<RobotStateInfo> robotStateInfoProvider,
      Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<MainPresenter> mPresenterProvider) {
    // These null checks run only when the JVM has assertions enabled. Without them, a null
    // provider is stored and first shows up as a NullPointerException inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert robotStateInfoProvider != null;
    this.robotStateInfoProvider = robotStateInfoProvider;
    assert myMediaPlayerAndVibratorManagerProvider != null;
    this.myMediaPlayerAndVibratorManagerProvider = myMediaPlayerAndVibratorManagerProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert msgRecvCenterProvider != null;
    this.msgRecvCenterProvider = msgRecvCenterProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Parameter order matches the constructor exactly; the result is the same injector the
   * constructor would build.
   */
  public static MembersInjector<MainActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<RobotStateInfo> robotStateInfoProvider,
      Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<MainPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        robotStateInfoProvider,
        myMediaPlayerAndVibratorManagerProvider,
        communicateMsgSendCenterProvider,
        msgRecvCenterProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The null activity is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseCanKickedActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    ((BaseCanKickedActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    // Fields are filled in this order. If a provider throws, injection stops there and the later
    // fields stay unset.
    instance.albumInfo = albumInfoProvider.get();
    instance.robotStateInfo = robotStateInfoProvider.get();
    instance.myMediaPlayerAndVibratorManager = myMediaPlayerAndVibratorManagerProvider.get();
    // The first two writes went through a BaseCanKickedActivity cast, which targets the fields as
    // that superclass declares them. These writes resolve the names through MainActivity's type,
    // so if MainActivity declares same-named fields, both copies are set, each from a separate get
    // call.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.msgRecvCenter = msgRecvCenterProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Writes mySelfInfo only as seen through MainActivity, without the superclass write that
   * injectMembers also performs.
   */
  public static void injectMySelfInfo(
      MainActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * Like injectMySelfInfo, this sets only the field visible through MainActivity.
   */
  public static void injectMyRobotInfo(
      MainActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  /**
   * Each of these helpers calls get once on the given provider and assigns the result. They keep
   * no state, and a null instance fails on the assignment.
   */
  public static void injectCommunicateMsgSendCenter(
      MainActivity instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMsgRecvCenter(
      MainActivity instance, Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider) {
    instance.msgRecvCenter = msgRecvCenterProvider.get();
  }

  public static void injectMPresenter(
      MainActivity instance, Provider<MainPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
