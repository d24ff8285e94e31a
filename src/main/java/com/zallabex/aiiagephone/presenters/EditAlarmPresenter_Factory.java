/*
 * Builds a new EditAlarmPresenter on every get() call and hands it to the stored members injector,
 * which fills the @Inject fields before the instance is returned. create() wraps a given injector
 * in a new factory. The constructor's null assert runs only when Java assertions are enabled.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditAlarmPresenter_Factory implements Factory<EditAlarmPresenter> {
  private final MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector;

  public EditAlarmPresenter_Factory(
      MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector) {
    assert editAlarmPresenterMembersInjector != null;
    this.editAlarmPresenterMembersInjector = editAlarmPresenterMembersInjector;
  }

  @Override
  public EditAlarmPresenter get() {
    return MembersInjectors.injectMembers(
        editAlarmPresenterMembersInjector, new EditAlarmPresenter());
  }

  public static Factory<EditAlarmPresenter> create(
      MembersInjector<EditAlarmPresenter> editAlarmPresenterMembersInjector) {
    return new EditAlarmPresenter_Factory(editAlarmPresenterMembersInjector);
  }
}
