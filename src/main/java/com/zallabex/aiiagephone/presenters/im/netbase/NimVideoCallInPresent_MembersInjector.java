/*
 * Fills four fields of NimVideoCallInPresent from Providers: the MySelfInfo, the message send
 * center, an RxBus and an Android Context. injectMembers sets all of them after a null check, and
 * the static helpers set one field each. Every injection calls get() on its Provider again, so
 * sharing of these objects depends on each Provider's binding.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimVideoCallInPresent_MembersInjector
    implements MembersInjector<NimVideoCallInPresent> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<Context> contextProvider;

  public NimVideoCallInPresent_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider) {
    // The asserts reject null providers only when assertions are enabled at run time.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<NimVideoCallInPresent> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<Context> contextProvider) {
    return new NimVideoCallInPresent_MembersInjector(
        mySelfInfoProvider, communicateMsgSendCenterProvider, rxBusProvider, contextProvider);
  }

  @Override
  public void injectMembers(NimVideoCallInPresent instance) {
    // A null instance is rejected up front with a descriptive message before any Provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a Provider throws, for example the Context one, the
    // fields before it are already set and the rest stay null.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Each static helper sets one field and skips the null check that injectMembers performs, so a
   * null instance fails at the assignment.
   */
  public static void injectMySelfInfo(
      NimVideoCallInPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      NimVideoCallInPresent instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectRxBus(NimVideoCallInPresent instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  /**
   * The Context comes from whichever binding supplies Context to this graph, and this class does
   * not itself choose application or activity scope.
   */
  public static void injectContext(
      NimVideoCallInPresent instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
