/*
 * Supplies a new AlarmCustomVoicePresenter on each get call. It runs the no-argument constructor
 * and then passes the object through the stored members injector, so context, mySelfInfo and rxBus
 * are already set when the object is returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlarmCustomVoicePresenter_Factory implements Factory<AlarmCustomVoicePresenter> {
  private final MembersInjector<AlarmCustomVoicePresenter> alarmCustomVoicePresenterMembersInjector;

  public AlarmCustomVoicePresenter_Factory(
      MembersInjector<AlarmCustomVoicePresenter> alarmCustomVoicePresenterMembersInjector) {  
    assert alarmCustomVoicePresenterMembersInjector != null;
    this.alarmCustomVoicePresenterMembersInjector = alarmCustomVoicePresenterMembersInjector;
  }

  @Override
  public AlarmCustomVoicePresenter get() {  
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object.
    return MembersInjectors.injectMembers(
        alarmCustomVoicePresenterMembersInjector, new AlarmCustomVoicePresenter());
  }

  public static Factory<AlarmCustomVoicePresenter> create(
      MembersInjector<AlarmCustomVoicePresenter> alarmCustomVoicePresenterMembersInjector) {
    return new AlarmCustomVoicePresenter_Factory(alarmCustomVoicePresenterMembersInjector);
  }
}
