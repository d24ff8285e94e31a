/*
 * Fills the three injectable fields of an AlbumFragment from providers stored at construction.
 * injectMembers asks each provider for one value and writes the album info, the user info and the
 * presenter into the fragment's package-visible fields. The static create factory builds an
 * injector, and each static inject method sets a single field from a provider the caller passes
 * in. Every injectMembers call asks each provider again, so whether the fragment gets a fresh or a
 * shared object depends on how that provider is scoped.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.aiiagephone.presenters.AlbumFragmentPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFragment_MembersInjector implements MembersInjector<AlbumFragment> {
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<AlbumFragmentPresenter> mAlubmPresenterProvider;

  public AlbumFragment_MembersInjector(Provider<AlbumInfo> albumInfoProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<AlbumFragmentPresenter> mAlubmPresenterProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the NullPointerException comes later, at its get() call.
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert mAlubmPresenterProvider != null;
    this.mAlubmPresenterProvider = mAlubmPresenterProvider;
  }

  public static MembersInjector<AlbumFragment> create(Provider<AlbumInfo> albumInfoProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<AlbumFragmentPresenter> mAlubmPresenterProvider) {
        return new AlbumFragment_MembersInjector(albumInfoProvider, mySelfInfoProvider, mAlubmPresenterProvider);
  }

  @Override
  public void injectMembers(AlbumFragment instance) {
    // A null target is rejected before any provider is asked, so no provider does work for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.mAlubmPresenter = mAlubmPresenterProvider.get();

  }

  /**
   * Unlike injectMembers, these static setters do no null check on the fragment, so a null
   * instance fails with a NullPointerException on the field write.
   */
  public static void injectAlbumInfo(AlbumFragment instance, Provider<AlbumInfo> albumInfoProvider) {
    instance.albumInfo = albumInfoProvider.get();
  }

  public static void injectMySelfInfo(AlbumFragment instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMAlubmPresenter(AlbumFragment instance, Provider<AlbumFragmentPresenter> mAlubmPresenterProvider) {
    instance.mAlubmPresenter = mAlubmPresenterProvider.get();
  }
}
