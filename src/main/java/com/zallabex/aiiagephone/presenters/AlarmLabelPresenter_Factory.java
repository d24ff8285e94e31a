/*
 * Produces an AlarmLabelPresenter on each get call. It constructs the object with its no-argument
 * constructor and hands it to the stored members injector before returning it, and create is the
 * static entry point that wraps the injector.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlarmLabelPresenter_Factory implements Factory<AlarmLabelPresenter> {
  private final MembersInjector<AlarmLabelPresenter> alarmLabelPresenterMembersInjector;

  public AlarmLabelPresenter_Factory(
      MembersInjector<AlarmLabelPresenter> alarmLabelPresenterMembersInjector) {  
    assert alarmLabelPresenterMembersInjector != null;
    this.alarmLabelPresenterMembersInjector = alarmLabelPresenterMembersInjector;
  }

  @Override
  public AlarmLabelPresenter get() {  
    // A new object is built on every call, so nothing here is shared between callers.
    return MembersInjectors.injectMembers(
        alarmLabelPresenterMembersInjector, new AlarmLabelPresenter());
  }

  public static Factory<AlarmLabelPresenter> create(
      MembersInjector<AlarmLabelPresenter> alarmLabelPresenterMembersInjector) {
    return new AlarmLabelPresenter_Factory(alarmLabelPresenterMembersInjector);
  }
}
