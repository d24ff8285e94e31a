/*
 * Builds InputRobotidPresenter instances for dependency injection. get() creates the presenter
 * with its empty constructor and then passes it to the members injector, which fills its @Inject
 * fields, so each call returns a new, fully injected presenter. create is the static way to build
 * this factory.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InputRobotidPresenter_Factory implements Factory<InputRobotidPresenter> {
  private final MembersInjector<InputRobotidPresenter> inputRobotidPresenterMembersInjector;

  public InputRobotidPresenter_Factory(
      MembersInjector<InputRobotidPresenter> inputRobotidPresenterMembersInjector) {
    // This null check runs only when assertions are enabled.
    assert inputRobotidPresenterMembersInjector != null;
    this.inputRobotidPresenterMembersInjector = inputRobotidPresenterMembersInjector;
  }

  @Override
  public InputRobotidPresenter get() {
    return MembersInjectors.injectMembers(
        inputRobotidPresenterMembersInjector, new InputRobotidPresenter());
  }

  public static Factory<InputRobotidPresenter> create(
      MembersInjector<InputRobotidPresenter> inputRobotidPresenterMembersInjector) {
    return new InputRobotidPresenter_Factory(inputRobotidPresenterMembersInjector);
  }
}
