/*
 * Produces a fresh EditSchedulePresenter for each get() call: it constructs the presenter with the
 * no-argument constructor, then runs the stored members injector on it, so the injected fields are
 * set before the caller receives it. create() wraps an injector in a new factory, and the
 * constructor's null assert is checked only when assertions are enabled.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditSchedulePresenter_Factory implements Factory<EditSchedulePresenter> {
  private final MembersInjector<EditSchedulePresenter> editSchedulePresenterMembersInjector;

  public EditSchedulePresenter_Factory(
      MembersInjector<EditSchedulePresenter> editSchedulePresenterMembersInjector) {
    assert editSchedulePresenterMembersInjector != null;
    this.editSchedulePresenterMembersInjector = editSchedulePresenterMembersInjector;
  }

  @Override
  public EditSchedulePresenter get() {
    return MembersInjectors.injectMembers(
        editSchedulePresenterMembersInjector, new EditSchedulePresenter());
  }

  public static Factory<EditSchedulePresenter> create(
      MembersInjector<EditSchedulePresenter> editSchedulePresenterMembersInjector) {
    return new EditSchedulePresenter_Factory(editSchedulePresenterMembersInjector);
  }
}
