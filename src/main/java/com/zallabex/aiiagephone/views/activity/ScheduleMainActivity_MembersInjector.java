/*
 * Dagger injector that fills ScheduleMainActivity's injected fields from four providers. create
 * and the constructor store the providers, and injectMembers pulls a value from each into the
 * activity. The activity declares its own mySelfInfo, which hides the base class field of that
 * name. mySelfInfo is therefore fetched twice: once through the cast into the BaseFragmentActivity
 * field, and once into the activity's own field. The static helpers set a single field each.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.robotinfo.SchedulePresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleMainActivity_MembersInjector implements MembersInjector<ScheduleMainActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<SchedulePresenter> presenterProvider;

  public ScheduleMainActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<SchedulePresenter> presenterProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider is
    // stored and fails on first use in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScheduleMainActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<SchedulePresenter> presenterProvider) {
    return new ScheduleMainActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ScheduleMainActivity instance) {
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseFragmentActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the activity's own mySelfInfo, not the hidden base class field.
   */
  public static void injectMySelfInfo(
      ScheduleMainActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectPresenter(ScheduleMainActivity instance, Provider<SchedulePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
