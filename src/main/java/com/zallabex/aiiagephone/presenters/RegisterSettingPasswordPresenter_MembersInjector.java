/*
 * Fills all four injected fields of RegisterSettingPasswordPresenter from matching providers:
 * injectMembers sets them together, and each static inject method sets one for a caller holding a
 * single provider. The fields are assigned directly, so they must stay visible within this
 * package.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSettingPasswordPresenter_MembersInjector
    implements MembersInjector<RegisterSettingPasswordPresenter> {
  /**
   * There is one provider per injected field, and each injection calls get again, so the instance
   * received depends on how that type is bound.
   */
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider;

  private final Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;

  public RegisterSettingPasswordPresenter_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    // These checks run only with assertions enabled, so a null provider is otherwise stored and
    // fails at its first get.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert msgRecvCenterProvider != null;
    this.msgRecvCenterProvider = msgRecvCenterProvider;
    assert globalEventHandlerCenterProvider != null;
    this.globalEventHandlerCenterProvider = globalEventHandlerCenterProvider;
  }

  /**
   * Same as the constructor. Callers must pass the providers in this order: mySelfInfo,
   * dataRepositoryClient, msgRecvCenter, globalEventHandlerCenter.
   */
  public static MembersInjector<RegisterSettingPasswordPresenter> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    return new RegisterSettingPasswordPresenter_MembersInjector(
        mySelfInfoProvider,
        dataRepositoryClientProvider,
        msgRecvCenterProvider,
        globalEventHandlerCenterProvider);
  }

  @Override
  public void injectMembers(RegisterSettingPasswordPresenter instance) {
    // A null presenter is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set one after another; if a provider throws, the fields before it are already
    // set and those after it stay unset.
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
    instance.msgRecvCenter = msgRecvCenterProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * Sets only dataRepositoryClient, with no null check on instance, and leaves the other fields
   * untouched.
   */
  public static void injectDataRepositoryClient(
      RegisterSettingPasswordPresenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectGlobalEventHandlerCenter(
      RegisterSettingPasswordPresenter instance,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
  }

  public static void injectMsgRecvCenter(
      RegisterSettingPasswordPresenter instance,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider) {
    instance.msgRecvCenter = msgRecvCenterProvider.get();
  }

  public static void injectMySelfInfo(
      RegisterSettingPasswordPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
