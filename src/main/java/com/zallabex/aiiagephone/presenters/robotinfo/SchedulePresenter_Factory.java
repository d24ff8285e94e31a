/*
 * Supplies SchedulePresenter instances for dependency injection. Each get() builds a new presenter
 * with the no-argument constructor, then has the stored MembersInjector fill its injected fields
 * before returning it.
 */
package com.zallabex.aiiagephone.presenters.robotinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SchedulePresenter_Factory implements Factory<SchedulePresenter> {
  private final MembersInjector<SchedulePresenter> schedulePresenterMembersInjector;

  public SchedulePresenter_Factory(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector) {
    // This assert is checked only when the JVM runs with assertions enabled.
    assert schedulePresenterMembersInjector != null;
    this.schedulePresenterMembersInjector = schedulePresenterMembersInjector;
  }

  @Override
  public SchedulePresenter get() {
    // Each call yields a separate presenter, so no state is shared between callers.
    return MembersInjectors.injectMembers(
        schedulePresenterMembersInjector, new SchedulePresenter());
  }

  public static Factory<SchedulePresenter> create(
      MembersInjector<SchedulePresenter> schedulePresenterMembersInjector) {
    return new SchedulePresenter_Factory(schedulePresenterMembersInjector);
  }
}
