/*
 * Dagger members injector for RobotSelectActivity. It sets three shared info fields plus the
 * activity's robotStateInfo and presenter, each taken from its own provider. Every injectMembers
 * call asks each provider for a value, so whether instances are shared depends on how those
 * providers are scoped. The static helpers set one field alone.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.RobotSelectPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotSelectActivity_MembersInjector implements MembersInjector<RobotSelectActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<RobotStateInfo> robotStateInfoProvider;

  private final Provider<RobotSelectPresenter> robotSelectPresenterProvider;

  public RobotSelectActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<RobotStateInfo> robotStateInfoProvider,
      Provider<RobotSelectPresenter> robotSelectPresenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // and fails later at get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert robotStateInfoProvider != null;
    this.robotStateInfoProvider = robotStateInfoProvider;
    assert robotSelectPresenterProvider != null;
    this.robotSelectPresenterProvider = robotSelectPresenterProvider;
  }

  public static MembersInjector<RobotSelectActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<RobotStateInfo> robotStateInfoProvider,
      Provider<RobotSelectPresenter> robotSelectPresenterProvider) {
    return new RobotSelectActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        robotStateInfoProvider,
        robotSelectPresenterProvider);
  }

  @Override
  public void injectMembers(RobotSelectActivity instance) {
    // A null instance is rejected up front rather than failing partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.robotStateInfo = robotStateInfoProvider.get();
    instance.robotSelectPresenter = robotSelectPresenterProvider.get();
  }

  /**
   * Sets only robotStateInfo and leaves every other field unchanged.
   */
  public static void injectRobotStateInfo(
      RobotSelectActivity instance, Provider<RobotStateInfo> robotStateInfoProvider) {
    instance.robotStateInfo = robotStateInfoProvider.get();
  }

  /**
   * Sets only the presenter, taking a fresh value from the provider.
   */
  public static void injectRobotSelectPresenter(
      RobotSelectActivity instance,
      Provider<RobotSelectPresenter> robotSelectPresenterProvider) {
    instance.robotSelectPresenter = robotSelectPresenterProvider.get();
  }
}
