/*
 * Copies dependencies from four providers into a CalloutActivity: the constructor, or create,
 * stores the providers, and each injectMembers call asks every provider for a value and assigns
 * the result to a field of the instance. The two static methods each set one field from a provider
 * passed in by the caller, so a single member can be injected on its own.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.im.VideoCallOutPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalloutActivity_MembersInjector implements MembersInjector<CalloutActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<VideoCallOutPresent> videoCallOutPresentProvider;

  public CalloutActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<VideoCallOutPresent> videoCallOutPresentProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later with a NullPointerException on get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert videoCallOutPresentProvider != null;
    this.videoCallOutPresentProvider = videoCallOutPresentProvider;
  }

  public static MembersInjector<CalloutActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<VideoCallOutPresent> videoCallOutPresentProvider) {
    return new CalloutActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        videoCallOutPresentProvider);
  }

  @Override
  public void injectMembers(CalloutActivity instance) {
    // Without this check the first field write would throw a bare NullPointerException; this one
    // carries a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.videoCallOutPresent = videoCallOutPresentProvider.get();
  }

  /**
   * Sets only the field resolved on CalloutActivity, not the BaseActivity one reached through the
   * cast in injectMembers.
   */
  public static void injectMySelfInfo(
      CalloutActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectVideoCallOutPresent(
      CalloutActivity instance, Provider<VideoCallOutPresent> videoCallOutPresentProvider) {
    instance.videoCallOutPresent = videoCallOutPresentProvider.get();
  }
}
