/*
 * Assigns the four dependencies of a NimVideoConversationPresent from providers held since
 * construction. injectMembers sets all four in one pass, while each static inject method sets one
 * field from a provider passed in by the caller. The field named context is fed from a Provider of
 * Activity, so it receives an Activity object.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NimVideoConversationPresent_MembersInjector
  implements MembersInjector<NimVideoConversationPresent>
{
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<Activity> contextProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<RxBus> rxBusProvider;
  
  public NimVideoConversationPresent_MembersInjector(Provider<Activity> contextProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<RxBus> rxBusProvider)
  {
		// The asserts check for null providers only when assertions are enabled. Otherwise a null
		// provider surfaces as a NullPointerException at its first get.
		assert (contextProvider != null);
    this.contextProvider = contextProvider;
		assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
		assert (communicateMsgSendCenterProvider != null);
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
		assert (rxBusProvider != null);
    this.rxBusProvider = rxBusProvider;
  }
  
  public static MembersInjector<NimVideoConversationPresent> create(Provider<Activity> contextProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<RxBus> rxBusProvider)
  {
    return new NimVideoConversationPresent_MembersInjector(contextProvider, mySelfInfoProvider, communicateMsgSendCenterProvider, rxBusProvider);
  }
  
  /**
   * Fields are assigned in the order context, self info, communicate center, bus. A provider that
   * throws leaves the fields after it untouched, while those before it are already set.
   */
  public void injectMembers(NimVideoConversationPresent instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = this.contextProvider.get();
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    instance.communicateMsgSendCenter = this.communicateMsgSendCenterProvider.get();
    instance.rxBus = this.rxBusProvider.get();
  }
  
  public static void injectCommunicateMsgSendCenter(NimVideoConversationPresent instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider)
  {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
  
  /**
   * Each call asks the provider again, so calling a static setter after injectMembers replaces the
   * field with whatever the provider returns then.
   */
  public static void injectContext(NimVideoConversationPresent instance, Provider<Activity> contextProvider)
  {
    instance.context = contextProvider.get();
  }
  
  public static void injectMySelfInfo(NimVideoConversationPresent instance, Provider<MySelfInfo> mySelfInfoProvider)
  {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
  
  public static void injectRxBus(NimVideoConversationPresent instance, Provider<RxBus> rxBusProvider)
  {
    instance.rxBus = rxBusProvider.get();
  }
}
