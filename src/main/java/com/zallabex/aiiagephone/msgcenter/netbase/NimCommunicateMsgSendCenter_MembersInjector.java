/*
 * Fills the three injected fields of NimCommunicateMsgSendCenter (robot info, own user info and
 * the RxBus) from providers held since construction. injectMembers sets all three on an existing
 * instance, and it is the pass the matching factory runs right after the constructor. Each static
 * inject method sets a single field from a provider passed in, and unlike injectMembers none of
 * them checks the instance for null.
 */
package com.zallabex.aiiagephone.msgcenter.netbase;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimCommunicateMsgSendCenter_MembersInjector
    implements MembersInjector<NimCommunicateMsgSendCenter> {
  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<RxBus> rxBusProvider;

  public NimCommunicateMsgSendCenter_MembersInjector(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RxBus> rxBusProvider) {
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<NimCommunicateMsgSendCenter> create(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RxBus> rxBusProvider) {
    return new NimCommunicateMsgSendCenter_MembersInjector(
        myRobotInfoProvider, mySelfInfoProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(NimCommunicateMsgSendCenter instance) {
    // A null target fails fast with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per call, so a provider that returns new objects gives every
    // injected instance its own.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMyRobotInfo(
      NimCommunicateMsgSendCenter instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      NimCommunicateMsgSendCenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectRxBus(
      NimCommunicateMsgSendCenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
