/*
 * Fills PlayingActivity's injected fields from five providers. injectMembers asks each provider
 * for a value and writes it into the matching field, and the static helpers do the same for one
 * field at a time. create is a factory around the constructor. Every injection calls each
 * provider's get again, so whether instances are shared depends on the provider.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.PlayingPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayingActivity_MembersInjector implements MembersInjector<PlayingActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<AudioControlInfo> audioControlInfoProvider;
  private final Provider<PlayingPresenter> playingPresenterProvider;

  public PlayingActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AudioControlInfo> audioControlInfoProvider, Provider<PlayingPresenter> playingPresenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider goes unnoticed
    // until injectMembers calls get on it.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert audioControlInfoProvider != null;
    this.audioControlInfoProvider = audioControlInfoProvider;
    assert playingPresenterProvider != null;
    this.playingPresenterProvider = playingPresenterProvider;
  }

  public static MembersInjector<PlayingActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AudioControlInfo> audioControlInfoProvider, Provider<PlayingPresenter> playingPresenterProvider) {  
      return new PlayingActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, audioControlInfoProvider, playingPresenterProvider);
  }

  @Override
  public void injectMembers(PlayingActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mySelfInfo, myRobotInfo and albumInfo are not declared in PlayingActivity itself, though
    // they are assigned through it here.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.audioControlInfo = audioControlInfoProvider.get();
    instance.playingPresenter = playingPresenterProvider.get();
  }

  /**
   * Sets only audioControlInfo and leaves the other fields as they are. Unlike injectMembers, it
   * does not check for a null instance first.
   */
  public static void injectAudioControlInfo(PlayingActivity instance, Provider<AudioControlInfo> audioControlInfoProvider) {
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  public static void injectPlayingPresenter(PlayingActivity instance, Provider<PlayingPresenter> playingPresenterProvider) {
    instance.playingPresenter = playingPresenterProvider.get();
  }
}
