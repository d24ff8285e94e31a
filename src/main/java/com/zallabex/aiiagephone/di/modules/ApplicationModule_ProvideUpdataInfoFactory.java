/*
 * Supplies UpdataInfo by calling ApplicationModule.provideUpdataInfo with a Context and an RxBus,
 * each taken from its provider at the moment get is called.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.UpdataInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUpdataInfoFactory implements Factory<UpdataInfo> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<RxBus> rxBusProvider;

  /**
   * The asserts guard against null providers only when assertions are enabled at run time.
   */
  public ApplicationModule_ProvideUpdataInfoFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<RxBus> rxBusProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  @Override
  public UpdataInfo get() {  
    // Java evaluates contextProvider.get before rxBusProvider.get; if the module returns null,
    // checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideUpdataInfo(contextProvider.get(), rxBusProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpdataInfo> create(ApplicationModule module, Provider<Context> contextProvider, Provider<RxBus> rxBusProvider) {  
    return new ApplicationModule_ProvideUpdataInfoFactory(module, contextProvider, rxBusProvider);
  }
}
