/*
 * Fills the incoming-call activity's injected fields from Dagger providers. injectMembers first
 * sets mySelfInfo and myRobotInfo on the BaseActivity level, then albumInfo, then the activity's
 * own fields, calling get once per assignment. The mySelfInfo and myRobotInfo providers are
 * therefore called twice, and unless they return a shared instance the two levels get different
 * objects. The static inject methods set a single field each.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.im.VideoCallInPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallinActivity_MembersInjector implements MembersInjector<CallinActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider;

  private final Provider<VideoCallInPresent> videoCallInPresentProvider;

  public CallinActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider,
      Provider<VideoCallInPresent> videoCallInPresentProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider surfaces as a
    // NullPointerException on the first get in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert myMediaPlayerAndVibratorManagerProvider != null;
    this.myMediaPlayerAndVibratorManagerProvider = myMediaPlayerAndVibratorManagerProvider;
    assert videoCallInPresentProvider != null;
    this.videoCallInPresentProvider = videoCallInPresentProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<CallinActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider,
      Provider<VideoCallInPresent> videoCallInPresentProvider) {
    return new CallinActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        myMediaPlayerAndVibratorManagerProvider,
        videoCallInPresentProvider);
  }

  @Override
  public void injectMembers(CallinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.myMediaPlayerAndVibratorManager = myMediaPlayerAndVibratorManagerProvider.get();
    instance.videoCallInPresent = videoCallInPresentProvider.get();
  }

  /**
   * Like the other static setters, this sets only CallinActivity's own field, not the hidden
   * BaseActivity field.
   */
  public static void injectMySelfInfo(CallinActivity instance,
      Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(CallinActivity instance,
      Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMyMediaPlayerAndVibratorManager(CallinActivity instance,
      Provider<MyMediaPlayerAndVibratorManager> myMediaPlayerAndVibratorManagerProvider) {
    instance.myMediaPlayerAndVibratorManager = myMediaPlayerAndVibratorManagerProvider.get();
  }

  public static void injectVideoCallInPresent(CallinActivity instance,
      Provider<VideoCallInPresent> videoCallInPresentProvider) {
    instance.videoCallInPresent = videoCallInPresentProvider.get();
  }
}
