/*
 * Fills the three injected fields of KnownPeopleAskPresenter for Dagger from Providers given at
 * construction. injectMembers sets all three on one instance, calling get on each Provider at
 * injection time, while each static inject method sets a single field. The fields are written
 * directly, so the presenter declares them without private in the same package.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnownPeopleAskPresenter_MembersInjector
    implements MembersInjector<KnownPeopleAskPresenter> {
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public KnownPeopleAskPresenter_MembersInjector(
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // The asserts check the Providers only when assertions are enabled; otherwise a null Provider
    // fails later, at injection.
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<KnownPeopleAskPresenter> create(
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new KnownPeopleAskPresenter_MembersInjector(
        communicateMsgSendCenterProvider, mySelfInfoProvider, dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(KnownPeopleAskPresenter instance) {
    // A null instance is rejected up front with an explicit message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the Provider again, so whether presenters share one object depends on
    // the Provider's scope.
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * These static helpers set one field from its Provider and do no null check on instance.
   */
  public static void injectCommunicateMsgSendCenter(
      KnownPeopleAskPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMySelfInfo(
      KnownPeopleAskPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(
      KnownPeopleAskPresenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
