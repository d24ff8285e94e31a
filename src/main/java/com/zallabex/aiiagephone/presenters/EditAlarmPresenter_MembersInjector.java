/*
 * Fills the three @Inject fields of an already constructed EditAlarmPresenter from javax.inject
 * Providers. injectMembers asks each provider for a value on every call, so whether presenters
 * share the same repository, message center or MySelfInfo depends on how those providers are
 * bound. Each static inject method sets one field from a given provider, without the null check
 * that injectMembers makes.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAlarmPresenter_MembersInjector implements MembersInjector<EditAlarmPresenter> {
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public EditAlarmPresenter_MembersInjector(
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // These asserts take effect only with Java assertions enabled. Otherwise a null provider is
    // accepted here and fails later, at its get() call inside injectMembers.
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<EditAlarmPresenter> create(
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new EditAlarmPresenter_MembersInjector(
      communicateMsgSendCenterProvider, mySelfInfoProvider, dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(EditAlarmPresenter instance) {
    // Rejecting a null instance up front gives a clear message instead of a bare
    // NullPointerException at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(EditAlarmPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMySelfInfo(EditAlarmPresenter instance,
      Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(EditAlarmPresenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
