/*
 * Builds a new AlarmPresenter on each get call. It runs the no-argument constructor and then
 * applies the stored members injector, so dataRepositoryClient, communicateMsgSendCenter and
 * mySelfInfo are set before the object is returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlarmPresenter_Factory implements Factory<AlarmPresenter> {
  private final MembersInjector<AlarmPresenter> alarmPresenterMembersInjector;

  public AlarmPresenter_Factory(
      MembersInjector<AlarmPresenter> alarmPresenterMembersInjector) {  
    assert alarmPresenterMembersInjector != null;
    this.alarmPresenterMembersInjector = alarmPresenterMembersInjector;
  }

  @Override
  public AlarmPresenter get() {  
    // Each get makes a new AlarmPresenter, so saved request state such as reloginFlag is never
    // shared between the instances it returns.
    return MembersInjectors.injectMembers(
        alarmPresenterMembersInjector, new AlarmPresenter());
  }

  public static Factory<AlarmPresenter> create(
      MembersInjector<AlarmPresenter> alarmPresenterMembersInjector) {
    return new AlarmPresenter_Factory(alarmPresenterMembersInjector);
  }
}
