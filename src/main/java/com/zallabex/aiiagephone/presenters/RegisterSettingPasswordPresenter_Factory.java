/*
 * Dagger factory for the presenter. Each get call builds a new instance with the no-argument
 * constructor, then runs the supplied members injector to fill its @Inject fields. attachView is
 * still left to the caller.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RegisterSettingPasswordPresenter_Factory
    implements Factory<RegisterSettingPasswordPresenter> {
  private final MembersInjector<RegisterSettingPasswordPresenter>
      registerSettingPasswordPresenterMembersInjector;

  public RegisterSettingPasswordPresenter_Factory(
      MembersInjector<RegisterSettingPasswordPresenter>
          registerSettingPasswordPresenterMembersInjector) {
    // The injector is required. This check only runs when Java assertions are enabled.
    assert registerSettingPasswordPresenterMembersInjector != null;
    this.registerSettingPasswordPresenterMembersInjector =
        registerSettingPasswordPresenterMembersInjector;
  }

  @Override
  public RegisterSettingPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        registerSettingPasswordPresenterMembersInjector, new RegisterSettingPasswordPresenter());
  }

  /**
   * Static creation point that wraps the given members injector in a new factory.
   */
  public static Factory<RegisterSettingPasswordPresenter> create(
      MembersInjector<RegisterSettingPasswordPresenter>
          registerSettingPasswordPresenterMembersInjector) {
    return new RegisterSettingPasswordPresenter_Factory(
        registerSettingPasswordPresenterMembersInjector);
  }
}
