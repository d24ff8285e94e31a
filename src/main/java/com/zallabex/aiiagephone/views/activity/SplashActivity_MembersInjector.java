/*
 * Injects a SplashActivity's fields from five providers, following Dagger's MembersInjector
 * contract. injectMembers pulls a value from every provider on each call and writes mySelfInfo
 * twice: once through the BaseActivity type and once through SplashActivity. The static helpers
 * set one SplashActivity field from a provider the caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.SplashPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<UpdataInfo> updataInfoProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<SplashPresenter> presenterProvider) {
    // These checks apply only with assertions enabled. A null provider otherwise fails at its
    // first get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, updataInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Throws before any provider runs, so a null activity leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.updataInfo = updataInfoProvider.get();
    // This is the second get() for mySelfInfo. The cast above filled BaseActivity's field, and
    // this line fills SplashActivity's own @Inject field. The two hold one object only when the
    // provider returns a shared instance.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectUpdataInfo(
      SplashActivity instance, Provider<UpdataInfo> updataInfoProvider) {
    instance.updataInfo = updataInfoProvider.get();
  }

  public static void injectMySelfInfo(
      SplashActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectPresenter(
      SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
