/*
 * Dagger members injector that fills the alarm-label activity's injected fields. The constructor
 * and create only store four providers. injectMembers rejects a null instance, then takes a value
 * from each provider for the three inherited info fields and the presenter field. The static
 * helper sets the presenter alone.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AlarmLabelPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmLabelActivity_MembersInjector
    implements MembersInjector<AlarmLabelActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<AlarmLabelPresenter> alarmVoicePresenterProvider;

  public AlarmLabelActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AlarmLabelPresenter> alarmVoicePresenterProvider) {
    // These checks are active only with Java assertions enabled; otherwise a null provider
    // surfaces as a failure in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert alarmVoicePresenterProvider != null;
    this.alarmVoicePresenterProvider = alarmVoicePresenterProvider;
  }

  public static MembersInjector<AlarmLabelActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AlarmLabelPresenter> alarmVoicePresenterProvider) {
    return new AlarmLabelActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, alarmVoicePresenterProvider);
  }

  @Override
  public void injectMembers(AlarmLabelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider scope decides whether each get() yields a shared or a fresh object. The inherited
    // fields are assigned before the presenter.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.alarmVoicePresenter = alarmVoicePresenterProvider.get();
  }

  /**
   * Assigns only the presenter, with no null check on instance, and leaves the inherited fields
   * untouched.
   */
  public static void injectAlarmVoicePresenter(
      AlarmLabelActivity instance, Provider<AlarmLabelPresenter> alarmVoicePresenterProvider) {
    instance.alarmVoicePresenter = alarmVoicePresenterProvider.get();
  }
}
