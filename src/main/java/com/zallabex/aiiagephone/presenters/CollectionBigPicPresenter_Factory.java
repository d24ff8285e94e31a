/*
 * Supplies CollectionBigPicPresenter instances: get() builds one through its empty constructor and
 * passes it through the members injector, which sets dataRepositoryClient and mySelfInfo before
 * the presenter is returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectionBigPicPresenter_Factory implements Factory<CollectionBigPicPresenter> {
  private final MembersInjector<CollectionBigPicPresenter> collectionBigPicPresenterMembersInjector;

  public CollectionBigPicPresenter_Factory(MembersInjector<CollectionBigPicPresenter> collectionBigPicPresenterMembersInjector) {
    assert collectionBigPicPresenterMembersInjector != null;
    this.collectionBigPicPresenterMembersInjector = collectionBigPicPresenterMembersInjector;
  }

  @Override
  public CollectionBigPicPresenter get() {
    // Returns a new presenter on each call; its injected fields stay null until injectMembers has
    // run on it.
    return MembersInjectors.injectMembers(collectionBigPicPresenterMembersInjector, new CollectionBigPicPresenter());
  }

  /**
   * Static creator that wraps the given members injector in a new factory.
   */
  public static Factory<CollectionBigPicPresenter> create(MembersInjector<CollectionBigPicPresenter> collectionBigPicPresenterMembersInjector) {
    return new CollectionBigPicPresenter_Factory(collectionBigPicPresenterMembersInjector);
  }
}
