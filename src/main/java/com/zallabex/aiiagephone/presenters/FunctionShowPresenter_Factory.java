/*
 * Creates FunctionShowPresenter instances for Dagger by calling the no-argument constructor and
 * then running the stored members injector on the new object, so get returns a presenter whose
 * bus, repository, user info, activity and message-sender fields are already set. create is the
 * static entry point that wraps a given injector.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FunctionShowPresenter_Factory
    implements Factory<FunctionShowPresenter> {
  private final MembersInjector<FunctionShowPresenter> functionShowPresenterMembersInjector;

  public FunctionShowPresenter_Factory(
      MembersInjector<FunctionShowPresenter> functionShowPresenterMembersInjector) {
    assert functionShowPresenterMembersInjector != null;
    this.functionShowPresenterMembersInjector = functionShowPresenterMembersInjector;
  }

  @Override
  public FunctionShowPresenter get() {
    return MembersInjectors.injectMembers(
        functionShowPresenterMembersInjector, new FunctionShowPresenter());
  }

  public static Factory<FunctionShowPresenter> create(
      MembersInjector<FunctionShowPresenter> functionShowPresenterMembersInjector) {
    return new FunctionShowPresenter_Factory(functionShowPresenterMembersInjector);
  }

}
