/*
 * Builds AlarmVoicePresenter instances for Dagger: each get constructs a new presenter and passes
 * it through the stored members injector before returning it.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlarmVoicePresenter_Factory implements Factory<AlarmVoicePresenter> {
  private final MembersInjector<AlarmVoicePresenter> alarmVoicePresenterMembersInjector;

  public AlarmVoicePresenter_Factory(
      MembersInjector<AlarmVoicePresenter> alarmVoicePresenterMembersInjector) {
    // Checked only with assertions enabled; otherwise create and the constructor accept a null
    // injector.
    assert alarmVoicePresenterMembersInjector != null;
    this.alarmVoicePresenterMembersInjector = alarmVoicePresenterMembersInjector;
  }

  @Override
  public AlarmVoicePresenter get() {
    return MembersInjectors.injectMembers(
        alarmVoicePresenterMembersInjector, new AlarmVoicePresenter());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<AlarmVoicePresenter> create(
      MembersInjector<AlarmVoicePresenter> alarmVoicePresenterMembersInjector) {
    return new AlarmVoicePresenter_Factory(alarmVoicePresenterMembersInjector);
  }
}
