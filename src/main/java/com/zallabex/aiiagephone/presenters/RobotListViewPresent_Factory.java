/*
 * Supplies RobotListViewPresent instances: get builds the presenter with its no-argument
 * constructor and then fills its @Inject fields through the members injector given to create.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RobotListViewPresent_Factory implements Factory<RobotListViewPresent> {
  private final MembersInjector<RobotListViewPresent> robotListViewPresentMembersInjector;

  public RobotListViewPresent_Factory(
      MembersInjector<RobotListViewPresent> robotListViewPresentMembersInjector) {
    // The injector must not be null; the assert checks this only when assertions are enabled.
    assert robotListViewPresentMembersInjector != null;
    this.robotListViewPresentMembersInjector = robotListViewPresentMembersInjector;
  }

  @Override
  public RobotListViewPresent get() {
    return MembersInjectors.injectMembers(
        robotListViewPresentMembersInjector, new RobotListViewPresent());
  }

  public static Factory<RobotListViewPresent> create(
      MembersInjector<RobotListViewPresent> robotListViewPresentMembersInjector) {
    return new RobotListViewPresent_Factory(robotListViewPresentMembersInjector);
  }
}
