/*
 * Fills the context, mySelfInfo and rxBus fields of an AlarmCustomVoicePresenter that already
 * exists. create stores three providers, injectMembers takes one value from each and assigns it,
 * and the static methods set a single field each. The factory for this presenter calls this
 * injector right after construction.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmCustomVoicePresenter_MembersInjector
    implements MembersInjector<AlarmCustomVoicePresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<RxBus> rxBusProvider;

  public AlarmCustomVoicePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RxBus> rxBusProvider) {  
    // These asserts check only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<AlarmCustomVoicePresenter> create(
      Provider<Context> contextProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<RxBus> rxBusProvider) {
    return new AlarmCustomVoicePresenter_MembersInjector(
        contextProvider, mySelfInfoProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(AlarmCustomVoicePresenter instance) {
    // The null check comes before any provider is called, so a null target costs no provider
    // lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled in the order context, mySelfInfo, rxBus, and each provider is called
    // exactly once per injection.
    instance.context = contextProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  /**
   * Each static injector reads its provider again on every call and does not check the instance
   * for null.
   */
  public static void injectContext(
      AlarmCustomVoicePresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectMySelfInfo(
      AlarmCustomVoicePresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectRxBus(
      AlarmCustomVoicePresenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
