/*
 * Creates RecyclerTalkPresenter objects for Dagger: each get builds one with the empty constructor
 * and passes it through the held MembersInjector to set its fields.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RecyclerTalkPresenter_Factory implements Factory<RecyclerTalkPresenter> {
  private final MembersInjector<RecyclerTalkPresenter> recyclerTalkPresenterMembersInjector;

  public RecyclerTalkPresenter_Factory(
      MembersInjector<RecyclerTalkPresenter> recyclerTalkPresenterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert recyclerTalkPresenterMembersInjector != null;
    this.recyclerTalkPresenterMembersInjector = recyclerTalkPresenterMembersInjector;
  }

  @Override
  public RecyclerTalkPresenter get() {
    // Returns a fresh presenter per call; the factory keeps no instance.
    return MembersInjectors.injectMembers(
        recyclerTalkPresenterMembersInjector, new RecyclerTalkPresenter());
  }

  public static Factory<RecyclerTalkPresenter> create(
      MembersInjector<RecyclerTalkPresenter> recyclerTalkPresenterMembersInjector) {
    return new RecyclerTalkPresenter_Factory(recyclerTalkPresenterMembersInjector);
  }
}
