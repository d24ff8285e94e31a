/*
 * Builds RobotManagePresenter objects: get() creates one with the no-argument constructor and runs
 * the stored MembersInjector on it, so each call returns a new presenter whose injectable fields
 * are already set.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RobotManagePresenter_Factory implements Factory<RobotManagePresenter> {
  private final MembersInjector<RobotManagePresenter> robotManagePresenterMembersInjector;

  public RobotManagePresenter_Factory(
      MembersInjector<RobotManagePresenter> robotManagePresenterMembersInjector) {  assert robotManagePresenterMembersInjector != null;
    this.robotManagePresenterMembersInjector = robotManagePresenterMembersInjector;
  }

  @Override
  public RobotManagePresenter get() {
    return MembersInjectors.injectMembers(
        robotManagePresenterMembersInjector, new RobotManagePresenter());
  }

  public static Factory<RobotManagePresenter> create(
      MembersInjector<RobotManagePresenter> robotManagePresenterMembersInjector) {
    return new RobotManagePresenter_Factory(robotManagePresenterMembersInjector);
  }
}
