/*
 * Sets AddNewMemberPresent's two injected fields, mySelfInfo and dataRepositoryClient, from
 * providers captured at construction. injectMembers is the full pass used after the constructor,
 * while each static method sets one field from a provider passed in.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewMemberPresent_MembersInjector
    implements MembersInjector<AddNewMemberPresent> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public AddNewMemberPresent_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // Java asserts run only when assertions are enabled. Otherwise a null provider is accepted
    // here and fails only when injectMembers calls get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<AddNewMemberPresent> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new AddNewMemberPresent_MembersInjector(
        mySelfInfoProvider, dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(AddNewMemberPresent instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(
      AddNewMemberPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(
      AddNewMemberPresent instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
