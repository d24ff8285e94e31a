/*
 * Builds PlayingStoryPresenter instances for Dagger by creating one with its empty constructor and
 * filling its injected fields through the held MembersInjector.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayingStoryPresenter_Factory implements Factory<PlayingStoryPresenter> {
  private final MembersInjector<PlayingStoryPresenter> playingStoryPresenterMembersInjector;

  public PlayingStoryPresenter_Factory(
      MembersInjector<PlayingStoryPresenter> playingStoryPresenterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert playingStoryPresenterMembersInjector != null;
    this.playingStoryPresenterMembersInjector = playingStoryPresenterMembersInjector;
  }

  @Override
  public PlayingStoryPresenter get() {
    // Returns a new presenter on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        playingStoryPresenterMembersInjector, new PlayingStoryPresenter());
  }

  public static Factory<PlayingStoryPresenter> create(
      MembersInjector<PlayingStoryPresenter> playingStoryPresenterMembersInjector) {
    return new PlayingStoryPresenter_Factory(playingStoryPresenterMembersInjector);
  }
}
