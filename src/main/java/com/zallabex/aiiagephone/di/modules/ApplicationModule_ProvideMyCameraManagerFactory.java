/*
 * Supplies MyCameraManager for Dagger. It passes a Context from the stored provider to
 * ApplicationModule.provideMyCameraManager and throws NullPointerException if the result is null.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.aiiagephone.helper.MyCameraManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyCameraManagerFactory implements Factory<MyCameraManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMyCameraManagerFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    // These asserts matter only with assertions enabled. Otherwise a null argument surfaces in
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCameraManager get() {
    // Every call constructs a new MyCameraManager, since nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideMyCameraManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyCameraManager> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideMyCameraManagerFactory(module, contextProvider);
  }
}
