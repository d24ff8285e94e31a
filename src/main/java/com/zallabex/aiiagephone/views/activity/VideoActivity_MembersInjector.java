/*
 * Injects a VideoActivity's fields from four providers, following Dagger's MembersInjector
 * contract. injectMembers asks each provider for a value on every call. mySelfInfo and myRobotInfo
 * are written both through BaseActivity casts and through VideoActivity, while albumInfo and the
 * conversation presenter are written once. The static helpers set a single VideoActivity field
 * from a provider the caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.im.VideoConversationPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoActivity_MembersInjector implements MembersInjector<VideoActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<VideoConversationPresent> videoConversationPresentProvider;

  public VideoActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<VideoConversationPresent> videoConversationPresentProvider) {
    // These checks run only with assertions enabled. A null provider otherwise fails at its first
    // get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert videoConversationPresentProvider != null;
    this.videoConversationPresentProvider = videoConversationPresentProvider;
  }

  public static MembersInjector<VideoActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<VideoConversationPresent> videoConversationPresentProvider) {
    return new VideoActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, videoConversationPresentProvider);
  }

  @Override
  public void injectMembers(VideoActivity instance) {
    if (instance == null) {
      // Nothing is fetched from any provider when the activity reference is null.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    // The two casts above filled the BaseActivity copies of mySelfInfo and myRobotInfo. The lines
    // after this one fetch both again for the VideoActivity-visible fields, so each pair shares an
    // object only if its provider returns a shared instance.
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    // The presenter is assigned last, but it reads none of the fields set above here, so this
    // order only fixes the sequence of the provider calls.
    instance.videoConversationPresent = videoConversationPresentProvider.get();
  }

  /**
   * Static setters that write the VideoActivity-visible field only, with one get() on the given
   * provider, and never touch the BaseActivity copies.
   */
  public static void injectMySelfInfo(
      VideoActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(
      VideoActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectVideoConversationPresent(
      VideoActivity instance, Provider<VideoConversationPresent> videoConversationPresentProvider) {
    instance.videoConversationPresent = videoConversationPresentProvider.get();
  }
}
