/*
 * Returns a new MembersManagerPresenter on every get(). The instance comes from the no-argument
 * constructor, and the stored MembersInjector then fills dataRepositoryClient and myRobotInfo.
 * Callers must still call initPresenter before any update request, because the view is not
 * injected.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MembersManagerPresenter_Factory
    implements Factory<MembersManagerPresenter> {
  private final MembersInjector<MembersManagerPresenter> membersManagerPresenterMembersInjector;

  public MembersManagerPresenter_Factory(
      MembersInjector<MembersManagerPresenter> membersManagerPresenterMembersInjector) {
    assert membersManagerPresenterMembersInjector != null;
    this.membersManagerPresenterMembersInjector = membersManagerPresenterMembersInjector;
  }

  @Override
  public MembersManagerPresenter get() {
    // Fields are injected before the instance is returned, so callers never see one with a null
    // repository client.
    return MembersInjectors.injectMembers(
        membersManagerPresenterMembersInjector, new MembersManagerPresenter());
  }

  public static Factory<MembersManagerPresenter> create(
      MembersInjector<MembersManagerPresenter> membersManagerPresenterMembersInjector) {
    return new MembersManagerPresenter_Factory(membersManagerPresenterMembersInjector);
  }
}
