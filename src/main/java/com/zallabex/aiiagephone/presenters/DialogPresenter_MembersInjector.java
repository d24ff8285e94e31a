/*
 * Assigns DialogPresenter's single injected field, mRxBus, from the provider passed at
 * construction, either for a whole instance through injectMembers or through the static helper
 * with a provider supplied per call.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.common.utils.rxbus.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogPresenter_MembersInjector implements MembersInjector<DialogPresenter> {
  private final Provider<RxBus> mRxBusProvider;

  public DialogPresenter_MembersInjector(Provider<RxBus> mRxBusProvider) {
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<DialogPresenter> create(Provider<RxBus> mRxBusProvider) {
    return new DialogPresenter_MembersInjector(mRxBusProvider);
  }

  @Override
  public void injectMembers(DialogPresenter instance) {
    // A null target is rejected before the provider is asked for a bus.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectMRxBus(DialogPresenter instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
