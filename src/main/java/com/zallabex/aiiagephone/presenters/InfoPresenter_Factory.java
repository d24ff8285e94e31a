/*
 * Supplies InfoPresenter instances to Dagger: each get() creates a new presenter and runs the
 * stored members injector over it, so the injected field is already set when the presenter is
 * returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final MembersInjector<InfoPresenter> infoPresenterMembersInjector;

  public InfoPresenter_Factory(MembersInjector<InfoPresenter> infoPresenterMembersInjector) {
    // The check runs only with assertions enabled.
    assert infoPresenterMembersInjector != null;
    this.infoPresenterMembersInjector = infoPresenterMembersInjector;
  }

  @Override
  public InfoPresenter get() {
    return MembersInjectors.injectMembers(infoPresenterMembersInjector, new InfoPresenter());
  }

  public static Factory<InfoPresenter> create(
      MembersInjector<InfoPresenter> infoPresenterMembersInjector) {
    return new InfoPresenter_Factory(infoPresenterMembersInjector);
  }
}
