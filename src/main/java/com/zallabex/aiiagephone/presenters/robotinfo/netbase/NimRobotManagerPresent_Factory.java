/*
 * Builds a new NimRobotManagerPresent on every get() call using its no-argument constructor, then
 * runs the supplied members injector to fill its fields before returning it.
 */
package com.zallabex.aiiagephone.presenters.robotinfo.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NimRobotManagerPresent_Factory implements Factory<NimRobotManagerPresent> {
  private final MembersInjector<NimRobotManagerPresent> nimRobotManagerPresentMembersInjector;

  public NimRobotManagerPresent_Factory(
      MembersInjector<NimRobotManagerPresent> nimRobotManagerPresentMembersInjector) {
    // The null check runs only when JVM assertions are enabled.
    assert nimRobotManagerPresentMembersInjector != null;
    this.nimRobotManagerPresentMembersInjector = nimRobotManagerPresentMembersInjector;
  }

  @Override
  public NimRobotManagerPresent get() {
    // Nothing is cached here, so each call returns a separate, freshly injected presenter.
    return MembersInjectors.injectMembers(
        nimRobotManagerPresentMembersInjector, new NimRobotManagerPresent());
  }

  public static Factory<NimRobotManagerPresent> create(
      MembersInjector<NimRobotManagerPresent> nimRobotManagerPresentMembersInjector) {
    return new NimRobotManagerPresent_Factory(nimRobotManagerPresentMembersInjector);
  }
}
