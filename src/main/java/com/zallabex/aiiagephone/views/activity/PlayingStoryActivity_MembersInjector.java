/*
 * Fills the injectable fields of a PlayingStoryActivity from five providers. create and the
 * constructor keep one provider for each field. injectMembers calls get on each provider and
 * stores the result, including mySelfInfo, myRobotInfo and albumInfo, which the activity inherits
 * rather than declares. The two static methods each set a single field from the provider they are
 * given.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.PlayingStoryPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayingStoryActivity_MembersInjector implements MembersInjector<PlayingStoryActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AudioControlInfo> audioControlInfoProvider;

  private final Provider<PlayingStoryPresenter> mPresenterProvider;

  public PlayingStoryActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider, 
      Provider<MyRobotInfo> myRobotInfoProvider, 
      Provider<AlbumInfo> albumInfoProvider, 
      Provider<AudioControlInfo> audioControlInfoProvider, 
      Provider<PlayingStoryPresenter> mPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored and fails later, when injectMembers calls get.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert audioControlInfoProvider != null;
    this.audioControlInfoProvider = audioControlInfoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayingStoryActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider, 
      Provider<MyRobotInfo> myRobotInfoProvider, 
      Provider<AlbumInfo> albumInfoProvider, 
      Provider<AudioControlInfo> audioControlInfoProvider, 
      Provider<PlayingStoryPresenter> mPresenterProvider) {
    return new PlayingStoryActivity_MembersInjector(
        mySelfInfoProvider, 
        myRobotInfoProvider, 
        albumInfoProvider, 
        audioControlInfoProvider, 
        mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayingStoryActivity instance) {
    // A null activity is rejected up front with an explicit message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call fetches values from the providers again. Whether they are new objects depends on
    // how each provider is scoped.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.audioControlInfo = audioControlInfoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only audioControlInfo from the given provider, leaving the other fields untouched.
   */
  public static void injectAudioControlInfo(PlayingStoryActivity instance, Provider<AudioControlInfo> audioControlInfoProvider) {
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  /**
   * Sets only mPresenter from the given provider, leaving the other fields untouched.
   */
  public static void injectMPresenter(PlayingStoryActivity instance, Provider<PlayingStoryPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
