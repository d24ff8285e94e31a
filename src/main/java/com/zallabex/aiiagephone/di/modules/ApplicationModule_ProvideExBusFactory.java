package com.zallabex.aiiagephone.di.modules;

import com.zallabex.common.utils.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new RxBus from the module on each call; the component's ScopedProvider keeps the one
 * shared instance.
 */
public final class ApplicationModule_ProvideExBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideExBusFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxBus get() {
    return Preconditions.checkNotNull(
        module.provideExBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBus> create(ApplicationModule module) {
    return new ApplicationModule_ProvideExBusFactory(module);
  }
}
