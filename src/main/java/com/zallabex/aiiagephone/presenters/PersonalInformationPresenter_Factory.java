/*
 * Builds PersonalInformationPresenter instances for Dagger. Each get() makes a new presenter with
 * the no-argument constructor and then has the members injector fill its @Inject fields, so the
 * caller receives a fully injected object.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PersonalInformationPresenter_Factory
  implements Factory<PersonalInformationPresenter>
{
  private final MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector;

  public PersonalInformationPresenter_Factory(MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector)
  {
    // Because this null check is an assert, it runs only when JVM assertions are enabled.
    assert (personalInformationPresenterMembersInjector != null);
    this.personalInformationPresenterMembersInjector = personalInformationPresenterMembersInjector;
  }

  @Override
  public PersonalInformationPresenter get()
  {
    // Every call returns a different instance; this factory keeps no presenter of its own.
    return MembersInjectors.injectMembers(this.personalInformationPresenterMembersInjector, new PersonalInformationPresenter());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<PersonalInformationPresenter> create(MembersInjector<PersonalInformationPresenter> personalInformationPresenterMembersInjector)
  {
    return new PersonalInformationPresenter_Factory(personalInformationPresenterMembersInjector);
  }
}
