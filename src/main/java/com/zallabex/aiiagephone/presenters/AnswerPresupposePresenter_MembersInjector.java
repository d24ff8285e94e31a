/*
 * Sets the three injectable fields of an AnswerPresupposePresenter: communicateMsgSendCenter,
 * mySelfInfo and dataRepositoryClient. The providers are fixed when the injector is built through
 * the constructor or create. injectMembers rejects a null target and then calls get() on each
 * provider in that order. The static helpers set one field each from a provider passed per call.
 * The presenter's factory relies on injectMembers to fill these fields right after construction,
 * before any request method can use them.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerPresupposePresenter_MembersInjector implements MembersInjector<AnswerPresupposePresenter> {
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  /**
   * The asserts only fire with assertions enabled; otherwise a null provider is stored and throws
   * a NullPointerException when injectMembers first calls get() on it.
   */
  public AnswerPresupposePresenter_MembersInjector(Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  /**
   * Forwards the three providers to the constructor in the same order.
   */
  public static MembersInjector<AnswerPresupposePresenter> create(Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
      return new AnswerPresupposePresenter_MembersInjector(communicateMsgSendCenterProvider, mySelfInfoProvider, dataRepositoryClientProvider);
  }

  /**
   * Repeated calls replace all three fields with fresh provider results, so a presenter injected
   * twice may end up holding different objects.
   */
  @Override
  public void injectMembers(AnswerPresupposePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();  
    instance.mySelfInfo = mySelfInfoProvider.get();  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * These static helpers do no null check on instance, unlike injectMembers.
   */
  public static void injectCommunicateMsgSendCenter(AnswerPresupposePresenter instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {  
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMySelfInfo(AnswerPresupposePresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {  
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectDataRepositoryClient(AnswerPresupposePresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
