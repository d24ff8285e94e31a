/*
 * Sets the single injected dataRepositoryClient field of an EditSchedulePresenter from a Provider.
 * injectMembers refuses a null presenter and calls the provider once per injection. The static
 * injectDataRepositoryClient makes the same assignment without that check. The constructor's
 * assert guards against a null provider only when assertions are enabled.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditSchedulePresenter_MembersInjector implements MembersInjector<EditSchedulePresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public EditSchedulePresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<EditSchedulePresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new EditSchedulePresenter_MembersInjector(dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(EditSchedulePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectDataRepositoryClient(EditSchedulePresenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
