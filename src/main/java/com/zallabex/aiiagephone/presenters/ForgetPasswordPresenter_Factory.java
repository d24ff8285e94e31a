/*
 * Creates ForgetPasswordPresenter instances for Dagger: get calls the no-argument constructor and
 * then runs the stored members injector on the result, so each call yields a new presenter whose
 * repository client field is already filled in.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ForgetPasswordPresenter_Factory
    implements Factory<ForgetPasswordPresenter> {
  private final MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;

  public ForgetPasswordPresenter_Factory(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector) {
    // The assert is checked only when Java assertions are enabled; with them off, a null injector
    // is stored and fails only when get runs.
    assert forgetPasswordPresenterMembersInjector != null;
    this.forgetPasswordPresenterMembersInjector = forgetPasswordPresenterMembersInjector;
  }

  @Override
  public ForgetPasswordPresenter get() {
    return MembersInjectors.injectMembers(
        forgetPasswordPresenterMembersInjector, new ForgetPasswordPresenter());
  }

  public static Factory<ForgetPasswordPresenter> create(
      MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector) {
    return new ForgetPasswordPresenter_Factory(forgetPasswordPresenterMembersInjector);
  }

}
