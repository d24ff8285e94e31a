/*
 * Supplies AlbumInfo for Dagger. It takes a Context from the stored provider, hands it to
 * ApplicationModule.provideAlbumInfo and rejects a null result.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.data.entities.AlbumInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlbumInfoFactory implements Factory<AlbumInfo> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAlbumInfoFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    // Without assertions enabled these checks do nothing, and a null argument fails only later, in
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlbumInfo get() {
    // No instance is kept: each call constructs a new AlbumInfo, and a null return throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideAlbumInfo(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlbumInfo> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAlbumInfoFactory(module, contextProvider);
  }
}
