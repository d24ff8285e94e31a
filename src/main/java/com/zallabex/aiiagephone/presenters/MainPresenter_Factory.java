/*
 * Supplies MainPresenter instances: get builds one with its no-argument constructor and returns it
 * once the stored members injector has set its injected fields.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector) {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
  }

  @Override
  public MainPresenter get() {
    // Each call yields a separate presenter, so callers of get never receive the same instance
    // twice.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector, new MainPresenter());
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector) {
    return new MainPresenter_Factory(mainPresenterMembersInjector);
  }
}
