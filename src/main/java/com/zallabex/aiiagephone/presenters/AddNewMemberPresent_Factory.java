/*
 * Supplies AddNewMemberPresent instances. get() calls the no-argument constructor and then runs
 * the members injector, so dataRepositoryClient and mySelfInfo are set before the presenter is
 * handed out. Each call builds a new presenter.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddNewMemberPresent_Factory implements Factory<AddNewMemberPresent> {
  private final MembersInjector<AddNewMemberPresent> addNewMemberPresentMembersInjector;

  public AddNewMemberPresent_Factory(
      MembersInjector<AddNewMemberPresent> addNewMemberPresentMembersInjector) {
    assert addNewMemberPresentMembersInjector != null;
    this.addNewMemberPresentMembersInjector = addNewMemberPresentMembersInjector;
  }

  @Override
  public AddNewMemberPresent get() {
    return MembersInjectors.injectMembers(
        addNewMemberPresentMembersInjector, new AddNewMemberPresent());
  }

  public static Factory<AddNewMemberPresent> create(
      MembersInjector<AddNewMemberPresent> addNewMemberPresentMembersInjector) {
    return new AddNewMemberPresent_Factory(addNewMemberPresentMembersInjector);
  }
}
