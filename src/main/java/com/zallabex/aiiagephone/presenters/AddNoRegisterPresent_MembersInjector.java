/*
 * Dagger uses this to fill the package-visible dataRepositoryClient and mySelfInfo fields of an
 * AddNoRegisterPresent that already exists. create builds the injector from two providers, and
 * injectMembers pulls a fresh value from each provider and writes it straight into the instance.
 * The two static inject methods set one field each, for callers that need only that field.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNoRegisterPresent_MembersInjector implements MembersInjector<AddNoRegisterPresent> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  public AddNoRegisterPresent_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {  
    // Java assert checks only run when assertions are enabled, so with them off a null provider is
    // stored without complaint and fails later inside injectMembers.
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<AddNoRegisterPresent> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    return new AddNoRegisterPresent_MembersInjector(
        dataRepositoryClientProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(AddNoRegisterPresent instance) {
    // The null check runs before any provider is called, so a null instance never triggers
    // provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * It reads the provider on each call and does no null check of its own, so a null instance ends
   * in a NullPointerException on the field write.
   */
  public static void injectDataRepositoryClient(
      AddNoRegisterPresent instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(
      AddNoRegisterPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
