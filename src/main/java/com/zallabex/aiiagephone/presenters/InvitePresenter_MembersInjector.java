/*
 * Injects an InvitePresenter's dataRepositoryClient and myRobotInfo fields from the two providers
 * given at construction, calling each provider once per injected instance. injectMembers sets both
 * fields after rejecting a null instance, while the two static methods each set one field without
 * that check.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitePresenter_MembersInjector
    implements MembersInjector<InvitePresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  public InvitePresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MyRobotInfo> myRobotInfoProvider) {
    // Assertions run only when enabled, so a null provider is otherwise caught only when get is
    // called on it in injectMembers.
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
  }

  public static MembersInjector<InvitePresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MyRobotInfo> myRobotInfoProvider) {
    return new InvitePresenter_MembersInjector(
        dataRepositoryClientProvider, myRobotInfoProvider);
  }

  @Override
  public void injectMembers(InvitePresenter instance) {
    // Failing before any field write means a null instance never causes a provider to be called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectDataRepositoryClient(
      InvitePresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMyRobotInfo(
      InvitePresenter instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }
}
