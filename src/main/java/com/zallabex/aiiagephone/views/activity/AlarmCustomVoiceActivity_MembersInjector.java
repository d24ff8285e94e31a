/*
 * Dagger members injector that fills the custom-voice activity's injected fields from four
 * providers. create and the constructor only store the providers; nothing is fetched until
 * injectMembers runs. injectMembers then takes a value from each provider, sets the three
 * inherited info fields and the presenter, and rejects a null instance. The static helper sets
 * only the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AlarmCustomVoicePresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmCustomVoiceActivity_MembersInjector
    implements MembersInjector<AlarmCustomVoiceActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<AlarmCustomVoicePresenter> alarmCustomVoicePresenterProvider;

  public AlarmCustomVoiceActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AlarmCustomVoicePresenter> alarmCustomVoicePresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert alarmCustomVoicePresenterProvider != null;
    this.alarmCustomVoicePresenterProvider = alarmCustomVoicePresenterProvider;
  }

  public static MembersInjector<AlarmCustomVoiceActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AlarmCustomVoicePresenter> alarmCustomVoicePresenterProvider) {
    return new AlarmCustomVoiceActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        alarmCustomVoicePresenterProvider);
  }

  @Override
  public void injectMembers(AlarmCustomVoiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider for a value; whether this is a shared or a new instance depends
    // on the provider's scope. The inherited fields are set before the presenter.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.alarmCustomVoicePresenter = alarmCustomVoicePresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the other fields as they are, without the null-instance
   * check that injectMembers performs.
   */
  public static void injectAlarmCustomVoicePresenter(
      AlarmCustomVoiceActivity instance,
      Provider<AlarmCustomVoicePresenter> alarmCustomVoicePresenterProvider) {
    instance.alarmCustomVoicePresenter = alarmCustomVoicePresenterProvider.get();
  }
}
