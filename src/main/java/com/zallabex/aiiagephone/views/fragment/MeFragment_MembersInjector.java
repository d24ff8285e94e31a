/*
 * Fills MeFragment's four injected fields from Dagger providers. create or the constructor stores
 * one provider per field. injectMembers then calls get on each provider and writes the result into
 * the matching field of the given fragment. The static inject methods instead set a single field
 * from a provider passed in directly.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.aiiagephone.presenters.MePresenter;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MePresenter> mPresenterProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<RxBus> mRxBusProvider;

  public MeFragment_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MePresenter> mPresenterProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<RxBus> mRxBusProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, when get is called.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
  }

  public static MembersInjector<MeFragment> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MePresenter> mPresenterProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<RxBus> mRxBusProvider) {
    return new MeFragment_MembersInjector(
        mySelfInfoProvider, mPresenterProvider, communicateMsgSendCenterProvider, mRxBusProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Checked before any field is written, so a null fragment fails at once with
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the fragment receives a shared or a fresh
    // object depends on how that provider is scoped.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.mRxBus = mRxBusProvider.get();
  }

  /**
   * Sets only this one field and leaves the other three as they are.
   */
  public static void injectMySelfInfo(
      MeFragment instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMPresenter(
      MeFragment instance, Provider<MePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      MeFragment instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectMRxBus(MeFragment instance, Provider<RxBus> mRxBusProvider) {
    instance.mRxBus = mRxBusProvider.get();
  }
}
