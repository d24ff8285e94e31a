/*
 * Dagger Factory for NimAddRobotIDPresent: each get() builds a new instance with the no-argument
 * constructor and hands it to the stored MembersInjector, which fills its fields before it is
 * returned.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NimAddRobotIDPresent_Factory implements Factory<NimAddRobotIDPresent> {
  private final MembersInjector<NimAddRobotIDPresent> nimAddRobotIDPresentMembersInjector;

  public NimAddRobotIDPresent_Factory(
      MembersInjector<NimAddRobotIDPresent> nimAddRobotIDPresentMembersInjector) {
    // The assert checks only when the JVM runs with assertions enabled; otherwise a null injector
    // is stored and fails later in get().
    assert nimAddRobotIDPresentMembersInjector != null;
    this.nimAddRobotIDPresentMembersInjector = nimAddRobotIDPresentMembersInjector;
  }

  @Override
  public NimAddRobotIDPresent get() {
    // No caching happens here, so two get() calls return two distinct, separately injected
    // presenters.
    return MembersInjectors.injectMembers(
        nimAddRobotIDPresentMembersInjector, new NimAddRobotIDPresent());
  }

  public static Factory<NimAddRobotIDPresent> create(
      MembersInjector<NimAddRobotIDPresent> nimAddRobotIDPresentMembersInjector) {
    return new NimAddRobotIDPresent_Factory(nimAddRobotIDPresentMembersInjector);
  }
}
