/*
 * Dagger Factory for NimVideoCallInPresent: get() calls the no-argument constructor and passes the
 * new object through the stored MembersInjector, so callers receive a presenter whose four
 * injected fields are already set.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NimVideoCallInPresent_Factory implements Factory<NimVideoCallInPresent> {
  private final MembersInjector<NimVideoCallInPresent> nimVideoCallInPresentMembersInjector;

  public NimVideoCallInPresent_Factory(
      MembersInjector<NimVideoCallInPresent> nimVideoCallInPresentMembersInjector) {
    // The assert guards against a null injector only when assertions are enabled; otherwise the
    // null is stored and get() fails instead.
    assert nimVideoCallInPresentMembersInjector != null;
    this.nimVideoCallInPresentMembersInjector = nimVideoCallInPresentMembersInjector;
  }

  @Override
  public NimVideoCallInPresent get() {
    // Every call builds a fresh instance; any sharing must come from the scope of the binding that
    // uses this factory.
    return MembersInjectors.injectMembers(
        nimVideoCallInPresentMembersInjector, new NimVideoCallInPresent());
  }

  /**
   * Static helper equivalent to the constructor, given the same injector.
   */
  public static Factory<NimVideoCallInPresent> create(
      MembersInjector<NimVideoCallInPresent> nimVideoCallInPresentMembersInjector) {
    return new NimVideoCallInPresent_Factory(nimVideoCallInPresentMembersInjector);
  }
}
