/*
 * Supplies RobotSelectPresenter instances for Dagger. get builds one with the no-argument
 * constructor and then fills its fields through the members injector, so each call returns a new,
 * fully injected presenter.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RobotSelectPresenter_Factory implements Factory<RobotSelectPresenter> {
  private final MembersInjector<RobotSelectPresenter> robotSelectPresenterMembersInjector;

  public RobotSelectPresenter_Factory(
      MembersInjector<RobotSelectPresenter> robotSelectPresenterMembersInjector) {
    // This is an assert, so the check only runs when assertions are enabled.
    assert robotSelectPresenterMembersInjector != null;
    this.robotSelectPresenterMembersInjector = robotSelectPresenterMembersInjector;
  }

  @Override
  public RobotSelectPresenter get() {
    return MembersInjectors.injectMembers(
        robotSelectPresenterMembersInjector, new RobotSelectPresenter());
  }

  public static Factory<RobotSelectPresenter> create(
      MembersInjector<RobotSelectPresenter> robotSelectPresenterMembersInjector) {
    return new RobotSelectPresenter_Factory(robotSelectPresenterMembersInjector);
  }
}
