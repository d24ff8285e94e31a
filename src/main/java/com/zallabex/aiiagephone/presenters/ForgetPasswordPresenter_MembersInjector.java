/*
 * Fills the dataRepositoryClient field of a ForgetPasswordPresenter from a provider, asking the
 * provider again on every injection. The factory calls injectMembers on each presenter it builds,
 * while the static helper sets the same field from whatever provider it is given.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_MembersInjector implements MembersInjector<ForgetPasswordPresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public ForgetPasswordPresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<ForgetPasswordPresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new ForgetPasswordPresenter_MembersInjector(dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordPresenter instance) {
    // A null instance fails here with a message rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null first.
   */
  public static void injectDataRepositoryClient(
      ForgetPasswordPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
