/*
 * Supplies AlbumFragmentPresenter instances for Dagger: get() creates one with the empty
 * constructor and hands it to the stored MembersInjector, which fills its @Inject fields. The
 * constructor's assert rejects a null injector only when assertions are enabled.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AlbumFragmentPresenter_Factory implements Factory<AlbumFragmentPresenter> {
  private final MembersInjector<AlbumFragmentPresenter> albumFragmentPresenterMembersInjector;

  public AlbumFragmentPresenter_Factory(
      MembersInjector<AlbumFragmentPresenter> albumFragmentPresenterMembersInjector) {
    assert albumFragmentPresenterMembersInjector != null;
    this.albumFragmentPresenterMembersInjector = albumFragmentPresenterMembersInjector;
  }

  @Override
  public AlbumFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        albumFragmentPresenterMembersInjector, new AlbumFragmentPresenter());
  }

  public static Factory<AlbumFragmentPresenter> create(
      MembersInjector<AlbumFragmentPresenter> albumFragmentPresenterMembersInjector) {
    return new AlbumFragmentPresenter_Factory(albumFragmentPresenterMembersInjector);
  }
}
