/*
 * Supplies AddNoRegisterPresent instances. get() calls the empty constructor, then hands the
 * object to the members injector given at construction, so field injection has finished before the
 * presenter is returned. Every get() makes a new presenter.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddNoRegisterPresent_Factory implements Factory<AddNoRegisterPresent> {
  private final MembersInjector<AddNoRegisterPresent> addNoRegisterPresentMembersInjector;

  public AddNoRegisterPresent_Factory(
      MembersInjector<AddNoRegisterPresent> addNoRegisterPresentMembersInjector) {
    assert addNoRegisterPresentMembersInjector != null;
    this.addNoRegisterPresentMembersInjector = addNoRegisterPresentMembersInjector;
  }

  @Override
  public AddNoRegisterPresent get() {
    return MembersInjectors.injectMembers(
        addNoRegisterPresentMembersInjector, new AddNoRegisterPresent());
  }

  public static Factory<AddNoRegisterPresent> create(
      MembersInjector<AddNoRegisterPresent> addNoRegisterPresentMembersInjector) {
    return new AddNoRegisterPresent_Factory(addNoRegisterPresentMembersInjector);
  }
}
