/*
 * Dagger members injector that fills the five injected fields of SettingPresenter from the
 * providers given to its constructor. injectMembers sets all five at once, calling each provider's
 * get(), so the provider decides whether an object is shared or new. Each static inject method
 * sets a single field from a given provider. SettingPresenter_Factory calls injectMembers right
 * after construction, so the presenter is complete before anyone receives it.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingPresenter_MembersInjector implements MembersInjector<SettingPresenter> {
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<AuthHelper> authHelperProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public SettingPresenter_MembersInjector(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // These null checks are asserts, active only when the JVM runs with assertions enabled; a null
    // provider otherwise goes unnoticed until get() is called on it.
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<SettingPresenter> create(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<AuthHelper> authHelperProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new SettingPresenter_MembersInjector(
        myRobotInfoProvider,
        mySelfInfoProvider,
        authHelperProvider,
        dataRepositoryClientProvider,
        communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(SettingPresenter instance) {
    // Checked explicitly so a null instance fails with a clear message before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each get() may build its dependency at this moment.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.authHelper = authHelperProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Sets only this field; unlike injectMembers there is no null check, so a null instance throws
   * on the assignment.
   */
  public static void injectMyRobotInfo(
      SettingPresenter instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      SettingPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectAuthHelper(
      SettingPresenter instance, Provider<AuthHelper> authHelperProvider) {
    instance.authHelper = authHelperProvider.get();
  }

  public static void injectDataRepositoryClient(
      SettingPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      SettingPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
