/*
 * Fills the two injected fields of NimAddRobotIDPresent from Providers. It does this either all at
 * once through injectMembers or one field at a time through the static helpers. Each call asks its
 * Provider again, so whether presenters share a MySelfInfo or send center depends on how those
 * Providers are bound.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimAddRobotIDPresent_MembersInjector
    implements MembersInjector<NimAddRobotIDPresent> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public NimAddRobotIDPresent_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // These asserts reject null providers only when assertions are enabled; without them a null
    // provider surfaces as a NullPointerException at the first injection.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<NimAddRobotIDPresent> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new NimAddRobotIDPresent_MembersInjector(
        mySelfInfoProvider, communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(NimAddRobotIDPresent instance) {
    // The explicit check replaces a bare failure at the first field write with a descriptive
    // NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mySelfInfo is set before communicateMsgSendCenter; if the first Provider throws, the second
    // field stays unset.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Each static helper sets a single field and, unlike injectMembers, does not check the instance
   * for null first.
   */
  public static void injectMySelfInfo(
      NimAddRobotIDPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      NimAddRobotIDPresent instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
