/*
 * Fills an AlarmPresenter's three package-visible fields, the send center, the data repository
 * client and the user info, from the providers it is given. injectMembers sets all three in one
 * call, and the static inject methods each set one field. Each provider's get() is called once per
 * injection, so whether instances are shared depends on the providers passed in.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmPresenter_MembersInjector implements MembersInjector<AlarmPresenter> {
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  /**
   * The order of the parameters matches the order in which injectMembers assigns the fields.
   */
  public AlarmPresenter_MembersInjector(
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    // assert runs only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException at the first injection.
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  /**
   * The factory method performs the same null asserts as the constructor.
   */
  public static MembersInjector<AlarmPresenter> create(
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    return new AlarmPresenter_MembersInjector(
        communicateMsgSendCenterProvider, dataRepositoryClientProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(AlarmPresenter instance) {
    // Rejects null explicitly so the failure names the cause instead of surfacing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order; if a provider throws, the fields already set keep their new
    // values and the rest are left unchanged.
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * The static setters do no null check on the instance; a null instance throws on the field
   * write.
   */
  public static void injectCommunicateMsgSendCenter(
      AlarmPresenter instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectDataRepositoryClient(
      AlarmPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(
      AlarmPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
