/*
 * Supplies DataRepositoryClient for Dagger. It obtains a DataRepositoryClientIns from the provider
 * and returns it through ApplicationModule.provideDataRepositoryClient, so the interface type
 * resolves to that class.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.zallabex.data.repository.repository.DataRepositoryClientIns;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDataRepositoryClientFactory implements Factory<DataRepositoryClient> {
  private final ApplicationModule module;

  private final Provider<DataRepositoryClientIns> clientInsProvider;

  public ApplicationModule_ProvideDataRepositoryClientFactory(
      ApplicationModule module,
      Provider<DataRepositoryClientIns> clientInsProvider) {
    // Without assertions enabled, a null argument is stored and only fails when get() runs.
    assert module != null;
    this.module = module;
    assert clientInsProvider != null;
    this.clientInsProvider = clientInsProvider;
  }

  @Override
  public DataRepositoryClient get() {
    // The factory holds no instance: each call asks the provider anew, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDataRepositoryClient(clientInsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataRepositoryClient> create(
      ApplicationModule module,
      Provider<DataRepositoryClientIns> clientInsProvider) {
    return new ApplicationModule_ProvideDataRepositoryClientFactory(
        module, clientInsProvider);
  }
}
