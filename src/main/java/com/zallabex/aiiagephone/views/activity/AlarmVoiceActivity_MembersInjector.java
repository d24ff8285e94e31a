/*
 * Fills the injected fields of an AlarmVoiceActivity from five Dagger providers. The providers are
 * fixed once, at construction or through create. Each injectMembers call then takes one object
 * from every provider and writes it into the matching activity field. Whether activities share
 * these objects depends on how each provider is bound. The two static helpers each set a single
 * field from a given provider and leave the others alone.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AlarmVoicePresenter;
import com.zallabex.data.entities.AlarmVoiceInfo;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmVoiceActivity_MembersInjector implements MembersInjector<AlarmVoiceActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AlarmVoiceInfo> alarmVoiceInfoProvider;

  private final Provider<AlarmVoicePresenter> alarmVoicePresenterProvider;

  public AlarmVoiceActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AlarmVoiceInfo> alarmVoiceInfoProvider,
      Provider<AlarmVoicePresenter> alarmVoicePresenterProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and the failure shows up later at get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert alarmVoiceInfoProvider != null;
    this.alarmVoiceInfoProvider = alarmVoiceInfoProvider;
    assert alarmVoicePresenterProvider != null;
    this.alarmVoicePresenterProvider = alarmVoicePresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; callers get the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AlarmVoiceActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AlarmVoiceInfo> alarmVoiceInfoProvider,
      Provider<AlarmVoicePresenter> alarmVoicePresenterProvider) {
    return new AlarmVoiceActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        alarmVoiceInfoProvider,
        alarmVoicePresenterProvider);
  }

  @Override
  public void injectMembers(AlarmVoiceActivity instance) {
    // A null activity is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, one get() per field per call.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.alarmVoiceInfo = alarmVoiceInfoProvider.get();
    instance.alarmVoicePresenter = alarmVoicePresenterProvider.get();
  }

  /**
   * Sets only alarmVoiceInfo and does no null check of its own, so a null instance ends in a
   * NullPointerException after the provider has been called.
   */
  public static void injectAlarmVoiceInfo(
      AlarmVoiceActivity instance, Provider<AlarmVoiceInfo> alarmVoiceInfoProvider) {
    instance.alarmVoiceInfo = alarmVoiceInfoProvider.get();
  }

  public static void injectAlarmVoicePresenter(
      AlarmVoiceActivity instance, Provider<AlarmVoicePresenter> alarmVoicePresenterProvider) {
    instance.alarmVoicePresenter = alarmVoicePresenterProvider.get();
  }
}
