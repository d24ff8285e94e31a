/*
 * Builds AlarmRepeatPresenter instances for Dagger: get creates one with the no-argument
 * constructor, lets the stored members injector fill its injected members, and returns it.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlarmRepeatPresenter_Factory implements Factory<AlarmRepeatPresenter> {
  private final MembersInjector<AlarmRepeatPresenter> alarmRepeatPresenterMembersInjector;

  public AlarmRepeatPresenter_Factory(
      MembersInjector<AlarmRepeatPresenter> alarmRepeatPresenterMembersInjector) {
    // This null check runs only when the JVM has assertions enabled; otherwise a null injector is
    // stored and fails only once get uses it.
    assert alarmRepeatPresenterMembersInjector != null;
    this.alarmRepeatPresenterMembersInjector = alarmRepeatPresenterMembersInjector;
  }

  @Override
  public AlarmRepeatPresenter get() {
    return MembersInjectors.injectMembers(
        alarmRepeatPresenterMembersInjector, new AlarmRepeatPresenter());
  }

  public static Factory<AlarmRepeatPresenter> create(
      MembersInjector<AlarmRepeatPresenter> alarmRepeatPresenterMembersInjector) {
    return new AlarmRepeatPresenter_Factory(alarmRepeatPresenterMembersInjector);
  }
}
