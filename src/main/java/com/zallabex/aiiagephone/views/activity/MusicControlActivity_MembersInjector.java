/*
 * Fills a MusicControlActivity's injected fields from five providers: self, robot and album info,
 * the music control presenter and the audio control info. create or the constructor stores the
 * providers, and injectMembers rejects a null activity and then calls get once for each field it
 * writes. The static inject methods each set one field from a provider passed in at the call.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.MusicControlPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicControlActivity_MembersInjector
    implements MembersInjector<MusicControlActivity> {
  /**
   * The providers are final and set only by the constructor.
   */
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<MusicControlPresenter> musicControlPresenterProvider;

  private final Provider<AudioControlInfo> audioControlInfoProvider;

  public MusicControlActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<MusicControlPresenter> musicControlPresenterProvider,
      Provider<AudioControlInfo> audioControlInfoProvider) {
    // The asserts check for null only when assertions are enabled. A null provider otherwise fails
    // at its first get during injection.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert musicControlPresenterProvider != null;
    this.musicControlPresenterProvider = musicControlPresenterProvider;
    assert audioControlInfoProvider != null;
    this.audioControlInfoProvider = audioControlInfoProvider;
  }

  public static MembersInjector<MusicControlActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<MusicControlPresenter> musicControlPresenterProvider,
      Provider<AudioControlInfo> audioControlInfoProvider) {
    return new MusicControlActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        musicControlPresenterProvider,
        audioControlInfoProvider);
  }

  @Override
  public void injectMembers(MusicControlActivity instance) {
    // The write through the BaseAppCompatActivity cast targets mySelfInfo as that superclass
    // declares it. The later plain write resolves through MusicControlActivity's type, so if that
    // class declares its own mySelfInfo, both fields are set, each from a separate get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseAppCompatActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    // Writes happen in this order. A provider that throws leaves the fields after it unset.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.musicControlPresenter = musicControlPresenterProvider.get();
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  /**
   * Sets mySelfInfo only as seen through MusicControlActivity, without the superclass write that
   * injectMembers also makes.
   */
  public static void injectMySelfInfo(
      MusicControlActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMusicControlPresenter(
      MusicControlActivity instance,
      Provider<MusicControlPresenter> musicControlPresenterProvider) {
    instance.musicControlPresenter = musicControlPresenterProvider.get();
  }

  /**
   * Like the other static helpers, this calls get once and assigns the result.
   */
  public static void injectAudioControlInfo(
      MusicControlActivity instance, Provider<AudioControlInfo> audioControlInfoProvider) {
    instance.audioControlInfo = audioControlInfoProvider.get();
  }
}
