/*
 * Supplies MyMediaPlayerAndVibratorManager instances by passing the Context from contextProvider
 * to ApplicationModule.provideMyMediaPlayerAndVibratorManager. Callers get the factory through
 * create and then call get whenever they need an instance.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyMediaPlayerAndVibratorManagerFactory implements Factory<MyMediaPlayerAndVibratorManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMyMediaPlayerAndVibratorManagerFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null reaches get and
    // fails there.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyMediaPlayerAndVibratorManager get() {  
    // The Context is fetched again on every call, and a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideMyMediaPlayerAndVibratorManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMediaPlayerAndVibratorManager> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideMyMediaPlayerAndVibratorManagerFactory(module, contextProvider);
  }
}
