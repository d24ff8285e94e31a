/*
 * Fills the three injected fields of PlayingStoryPresenter from Dagger providers. injectMembers
 * sets all of them in one call, and each static injectX method sets one field from a given
 * provider. The fields are assigned directly, so they must stay non-private within the presenter's
 * package.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayingStoryPresenter_MembersInjector
    implements MembersInjector<PlayingStoryPresenter> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RxBus> rxBusProvider;

  public PlayingStoryPresenter_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider) {
    // Null providers are caught here only when Java assertions are enabled; otherwise the failure
    // shows up later, when injectMembers calls get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<PlayingStoryPresenter> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider) {
    return new PlayingStoryPresenter_MembersInjector(
        mySelfInfoProvider, contextProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(PlayingStoryPresenter instance) {
    // A null instance fails at once with a NullPointerException rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so the scoping of the provided objects decides
    // whether presenters share them.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.context = contextProvider.get();
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMySelfInfo(
      PlayingStoryPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectContext(
      PlayingStoryPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRxBus(PlayingStoryPresenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }
}
