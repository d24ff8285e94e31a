/*
 * Supplies DialogPresenter instances: get() builds one with the empty constructor and runs the
 * members injector on it, so mRxBus is set before the presenter is returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final MembersInjector<DialogPresenter> dialogPresenterMembersInjector;

  public DialogPresenter_Factory(MembersInjector<DialogPresenter> dialogPresenterMembersInjector) {
    assert dialogPresenterMembersInjector != null;
    this.dialogPresenterMembersInjector = dialogPresenterMembersInjector;
  }

  @Override
  public DialogPresenter get() {
    // Returns a new presenter on each call, with its injected field already assigned.
    return MembersInjectors.injectMembers(dialogPresenterMembersInjector, new DialogPresenter());
  }

  public static Factory<DialogPresenter> create(MembersInjector<DialogPresenter> dialogPresenterMembersInjector) {
    return new DialogPresenter_Factory(dialogPresenterMembersInjector);
  }
}
