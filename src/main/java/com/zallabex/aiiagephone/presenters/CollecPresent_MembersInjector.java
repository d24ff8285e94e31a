/*
 * Fills the two package-visible injected fields of CollecPresent, mySelfInfo and
 * dataRepositoryClient, from providers given at construction. injectMembers sets both at once,
 * while the two static helpers each set a single field from a provider passed in per call.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollecPresent_MembersInjector implements MembersInjector<CollecPresent> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public CollecPresent_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // These assert checks take effect only when Java assertions are enabled at run time.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<CollecPresent> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new CollecPresent_MembersInjector(mySelfInfoProvider, dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(CollecPresent instance) {
    // A null target is rejected with NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() once on each provider, mySelfInfo first.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * Sets only this one field; a null instance fails with NullPointerException on the assignment.
   */
  public static void injectMySelfInfo(CollecPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(CollecPresent instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
