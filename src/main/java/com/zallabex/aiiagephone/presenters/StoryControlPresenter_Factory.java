/*
 * Builds a StoryControlPresenter with its no-argument constructor, then fills its fields through
 * the members injector it was given.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class StoryControlPresenter_Factory implements Factory<StoryControlPresenter> {
  private final MembersInjector<StoryControlPresenter> storyControlPresenterMembersInjector;

  public StoryControlPresenter_Factory(
      MembersInjector<StoryControlPresenter> storyControlPresenterMembersInjector) {
    // Rejects a null injector only when Java assertions are enabled.
    assert storyControlPresenterMembersInjector != null;
    this.storyControlPresenterMembersInjector = storyControlPresenterMembersInjector;
  }

  @Override
  public StoryControlPresenter get() {
    // Each get returns a new presenter, already injected.
    return MembersInjectors.injectMembers(
        storyControlPresenterMembersInjector, new StoryControlPresenter());
  }

  public static Factory<StoryControlPresenter> create(
      MembersInjector<StoryControlPresenter> storyControlPresenterMembersInjector) {
    return new StoryControlPresenter_Factory(storyControlPresenterMembersInjector);
  }
}
