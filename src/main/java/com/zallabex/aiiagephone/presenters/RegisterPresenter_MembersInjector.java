/*
 * Sets the single injected field of RegisterPresenter, its DataRepositoryClient, from a Dagger
 * provider, either through injectMembers or through the static injectDataRepositoryClient.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public RegisterPresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // Checked only when Java assertions are enabled.
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new RegisterPresenter_MembersInjector(dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null target fails here with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectDataRepositoryClient(
      RegisterPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // Unlike injectMembers, this method does no null check on the instance.
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
