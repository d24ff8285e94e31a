/*
 * Sets the two injected fields of CollectionBigPicPresenter, dataRepositoryClient and mySelfInfo,
 * from providers supplied at construction. injectMembers assigns both, in that order, and the
 * static helpers each assign one field from a provider supplied per call.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionBigPicPresenter_MembersInjector implements MembersInjector<CollectionBigPicPresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;

  public CollectionBigPicPresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    // The assertions take effect only when assertions are enabled at run time.
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<CollectionBigPicPresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    return new CollectionBigPicPresenter_MembersInjector(dataRepositoryClientProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(CollectionBigPicPresenter instance) {
    // Null instances are rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * Sets only dataRepositoryClient; mySelfInfo keeps whatever value it already had.
   */
  public static void injectDataRepositoryClient(CollectionBigPicPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(CollectionBigPicPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
