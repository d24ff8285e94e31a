/*
 * Supplies MusicControlPresenter instances: get() builds one with the no-argument constructor and
 * then passes it to the members injector, which fills its @Inject fields.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MusicControlPresenter_Factory implements Factory<MusicControlPresenter> {
    private final MembersInjector<MusicControlPresenter> musicControlPresenterMembersInjector;

    public MusicControlPresenter_Factory(MembersInjector<MusicControlPresenter> musicControlPresenterMembersInjector) {  
    assert musicControlPresenterMembersInjector != null;
    this.musicControlPresenterMembersInjector = musicControlPresenterMembersInjector;
  }

  @Override
  public MusicControlPresenter get() {  
    // Each call yields a new presenter, and injectMembers returns that same instance once its
    // fields are filled.
    return MembersInjectors.injectMembers(musicControlPresenterMembersInjector, new MusicControlPresenter());
  }

  public static Factory<MusicControlPresenter> create(MembersInjector<MusicControlPresenter> musicControlPresenterMembersInjector) {    return new MusicControlPresenter_Factory(musicControlPresenterMembersInjector);
  }
}
