/*
 * Dagger's member injector for the alarm repeat activity. It holds one provider for each injected
 * field, and injectMembers asks each provider for a value and writes it straight into the
 * instance's fields in constructor order. Whether each get call creates a new object or returns a
 * shared one depends on how that provider is scoped.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AlarmRepeatPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmRepeatActivity_MembersInjector implements MembersInjector<AlarmRepeatActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AlarmRepeatPresenter> alarmRepeatPresenterProvider;

  public AlarmRepeatActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AlarmRepeatPresenter> alarmRepeatPresenterProvider) {
    // These asserts run only when assertions are enabled, so otherwise a null provider is stored
    // and shows up as a NullPointerException at injection time.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert alarmRepeatPresenterProvider != null;
    this.alarmRepeatPresenterProvider = alarmRepeatPresenterProvider;
  }

  public static MembersInjector<AlarmRepeatActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AlarmRepeatPresenter> alarmRepeatPresenterProvider) {
    return new AlarmRepeatActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, alarmRepeatPresenterProvider);
  }

  @Override
  public void injectMembers(AlarmRepeatActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.alarmRepeatPresenter = alarmRepeatPresenterProvider.get();
  }

  /**
   * Injects only the presenter and leaves the other three fields as they are.
   */
  public static void injectAlarmRepeatPresenter(AlarmRepeatActivity instance, Provider<AlarmRepeatPresenter> alarmRepeatPresenterProvider) {
    instance.alarmRepeatPresenter = alarmRepeatPresenterProvider.get();
  }
}
