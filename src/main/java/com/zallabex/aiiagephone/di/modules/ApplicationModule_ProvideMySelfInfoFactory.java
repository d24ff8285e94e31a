/*
 * Supplies MySelfInfo by calling ApplicationModule.provideMySelfInfo with the Context that
 * contextProvider currently returns; create builds the factory without a direct constructor call.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.data.entities.MySelfInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMySelfInfoFactory implements Factory<MySelfInfo> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMySelfInfoFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MySelfInfo get() {  
    // contextProvider.get runs before the module method on every call, and a null module result
    // raises NullPointerException with the message.
    return Preconditions.checkNotNull(
        module.provideMySelfInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MySelfInfo> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideMySelfInfoFactory(module, contextProvider);
  }
}
