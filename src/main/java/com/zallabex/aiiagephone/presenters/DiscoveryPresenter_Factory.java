/*
 * Supplies DiscoveryPresenter instances: get() builds one with the empty constructor and runs the
 * members injector on it, which sets the Activity, repository client, message send center and bus,
 * before the presenter is returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DiscoveryPresenter_Factory implements Factory<DiscoveryPresenter> {
  private final MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector;

  public DiscoveryPresenter_Factory(MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector) {
    assert discoveryPresenterMembersInjector != null;
    this.discoveryPresenterMembersInjector = discoveryPresenterMembersInjector;
  }

  @Override
  public DiscoveryPresenter get() {
    // Returns a new presenter on each call, with all four injected fields assigned.
    return MembersInjectors.injectMembers(discoveryPresenterMembersInjector, new DiscoveryPresenter());
  }

  public static Factory<DiscoveryPresenter> create(MembersInjector<DiscoveryPresenter> discoveryPresenterMembersInjector) {
    return new DiscoveryPresenter_Factory(discoveryPresenterMembersInjector);
  }
}
