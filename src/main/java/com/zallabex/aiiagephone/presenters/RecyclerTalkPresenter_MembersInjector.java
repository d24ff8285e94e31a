/*
 * Assigns the two injected fields of RecyclerTalkPresenter, the user info and the message send
 * center, from Dagger providers. injectMembers sets both together, while each static method sets
 * just one field from its own provider argument.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerTalkPresenter_MembersInjector
    implements MembersInjector<RecyclerTalkPresenter> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public RecyclerTalkPresenter_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // These null checks run only with Java assertions enabled; otherwise a null provider fails
    // later, when get() is called.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<RecyclerTalkPresenter> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new RecyclerTalkPresenter_MembersInjector(
        mySelfInfoProvider, communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(RecyclerTalkPresenter instance) {
    // Rejects a null target before any provider is called, so no value is requested needlessly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, so they need package or wider access in the presenter.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMySelfInfo(
      RecyclerTalkPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      RecyclerTalkPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
