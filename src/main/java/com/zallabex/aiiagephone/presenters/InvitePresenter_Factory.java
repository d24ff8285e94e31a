/*
 * Builds InvitePresenter instances for dependency injection. get() makes a new presenter with its
 * no-argument constructor and hands it to the members injector to fill its injected fields, so
 * each call returns a distinct, injected presenter.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> invitePresenterMembersInjector;

  public InvitePresenter_Factory(
      MembersInjector<InvitePresenter> invitePresenterMembersInjector) {
    // Enforced only when assertions are enabled.
    assert invitePresenterMembersInjector != null;
    this.invitePresenterMembersInjector = invitePresenterMembersInjector;
  }

  @Override
  public InvitePresenter get() {
    return MembersInjectors.injectMembers(
        invitePresenterMembersInjector, new InvitePresenter());
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> invitePresenterMembersInjector) {
    return new InvitePresenter_Factory(invitePresenterMembersInjector);
  }
}
