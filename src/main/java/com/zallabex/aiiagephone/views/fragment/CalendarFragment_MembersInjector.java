/*
 * Supplies a CalendarFragment's repository client. injectMembers rejects a null fragment, then
 * writes one value from the stored provider into the dataRepositoryClient field. The static create
 * wraps the constructor, and injectDataRepositoryClient does the same write using a provider the
 * caller chooses.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public CalendarFragment_MembersInjector(Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<CalendarFragment> create(Provider<DataRepositoryClient> dataRepositoryClientProvider) {
        return new CalendarFragment_MembersInjector(dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked anew on each call, so injecting twice may hand out a different client,
    // depending on its scope.
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectDataRepositoryClient(CalendarFragment instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
