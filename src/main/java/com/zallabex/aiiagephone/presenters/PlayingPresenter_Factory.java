/*
 * Supplies PlayingPresenter objects to Dagger: each get() creates a new presenter and runs the
 * members injector on it before returning it.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlayingPresenter_Factory
  implements Factory<PlayingPresenter>
{
  private final MembersInjector<PlayingPresenter> playingPresenterMembersInjector;

  public PlayingPresenter_Factory(MembersInjector<PlayingPresenter> playingPresenterMembersInjector)
  {
    // Because this check is an assert, it runs only when JVM assertions are enabled.
    assert (playingPresenterMembersInjector != null);
    this.playingPresenterMembersInjector = playingPresenterMembersInjector;
  }

  @Override
  public PlayingPresenter get()
  {
    return MembersInjectors.injectMembers(this.playingPresenterMembersInjector, new PlayingPresenter());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<PlayingPresenter> create(MembersInjector<PlayingPresenter> playingPresenterMembersInjector)
  {
    return new PlayingPresenter_Factory(playingPresenterMembersInjector);
  }
}
