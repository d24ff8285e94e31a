/*
 * Supplies KnownPeopleAskPresenter instances for Dagger: each get builds a new presenter with the
 * no-argument constructor and passes it to the members injector, which fills its injected fields
 * before it is returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class KnownPeopleAskPresenter_Factory implements Factory<KnownPeopleAskPresenter> {
  private final MembersInjector<KnownPeopleAskPresenter> knownPeopleAskPresenterMembersInjector;

  public KnownPeopleAskPresenter_Factory(
      MembersInjector<KnownPeopleAskPresenter> knownPeopleAskPresenterMembersInjector) {
    // The assert runs only when JVM assertions are enabled.
    assert knownPeopleAskPresenterMembersInjector != null;
    this.knownPeopleAskPresenterMembersInjector = knownPeopleAskPresenterMembersInjector;
  }

  @Override
  public KnownPeopleAskPresenter get() {
    return MembersInjectors.injectMembers(
        knownPeopleAskPresenterMembersInjector, new KnownPeopleAskPresenter());
  }

  public static Factory<KnownPeopleAskPresenter> create(
      MembersInjector<KnownPeopleAskPresenter> knownPeopleAskPresenterMembersInjector) {
    return new KnownPeopleAskPresenter_Factory(knownPeopleAskPresenterMembersInjector);
  }
}
