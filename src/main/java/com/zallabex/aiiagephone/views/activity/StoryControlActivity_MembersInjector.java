/*
 * Injects a StoryControlActivity's fields from five providers, following Dagger's MembersInjector
 * contract. The providers are stored once, and each injectMembers call asks every provider for a
 * value. mySelfInfo is written both through the BaseAppCompatActivity type and through
 * StoryControlActivity, while the other fields are written once. The static helpers set a single
 * StoryControlActivity field from a provider the caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.StoryControlPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryControlActivity_MembersInjector implements MembersInjector<StoryControlActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AudioControlInfo> audioControlInfoProvider;

  private final Provider<StoryControlPresenter> storyControlPresenterProvider;

  public StoryControlActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AudioControlInfo> audioControlInfoProvider,
      Provider<StoryControlPresenter> storyControlPresenterProvider) {
    // The null checks take effect only when assertions are enabled. Otherwise a null provider
    // surfaces as a NullPointerException during injection.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert audioControlInfoProvider != null;
    this.audioControlInfoProvider = audioControlInfoProvider;
    assert storyControlPresenterProvider != null;
    this.storyControlPresenterProvider = storyControlPresenterProvider;
  }

  public static MembersInjector<StoryControlActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AudioControlInfo> audioControlInfoProvider,
      Provider<StoryControlPresenter> storyControlPresenterProvider) {
    return new StoryControlActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, audioControlInfoProvider, storyControlPresenterProvider);
  }

  @Override
  public void injectMembers(StoryControlActivity instance) {
    // A null activity stops injection before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseAppCompatActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    // The cast on the preceding line reaches the mySelfInfo declared on BaseAppCompatActivity.
    // myRobotInfo and albumInfo are written through the subclass type only, with one get() each.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    // This calls get() again, so when StoryControlActivity declares its own mySelfInfo, its copy
    // and the base copy are the same object only if the provider shares one instance.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.audioControlInfo = audioControlInfoProvider.get();
    instance.storyControlPresenter = storyControlPresenterProvider.get();
  }

  /**
   * These static setters write only the subclass-visible fields, each with a single get() on the
   * given provider.
   */
  public static void injectMySelfInfo(
      StoryControlActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectAudioControlInfo(
      StoryControlActivity instance, Provider<AudioControlInfo> audioControlInfoProvider) {
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  public static void injectStoryControlPresenter(
      StoryControlActivity instance,
      Provider<StoryControlPresenter> storyControlPresenterProvider) {
    instance.storyControlPresenter = storyControlPresenterProvider.get();
  }
}
