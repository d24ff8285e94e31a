/*
 * Sets the mySelfInfo, context and rxBus fields of a PlayingPresenter from their Providers. It
 * does this either all at once in injectMembers or one field at a time through the static methods.
 * Each field holds whatever its Provider returns when injection runs.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayingPresenter_MembersInjector
  implements MembersInjector<PlayingPresenter>
{
  private final Provider<Context> contextProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<RxBus> rxBusProvider;

  /**
   * The parameter order is mySelfInfo, context and rxBus. Each null check is an assert and runs
   * only with assertions enabled.
   */
  public PlayingPresenter_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<Context> contextProvider, Provider<RxBus> rxBusProvider)
  {
    assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert (contextProvider != null);
    this.contextProvider = contextProvider;
    assert (rxBusProvider != null);
    this.rxBusProvider = rxBusProvider;
  }

  public static MembersInjector<PlayingPresenter> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<Context> contextProvider, Provider<RxBus> rxBusProvider)
  {
    return new PlayingPresenter_MembersInjector(mySelfInfoProvider, contextProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(PlayingPresenter instance)
  {
    // Rejects a null target with an explicit message before any Provider is queried.
    if (instance == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    instance.context = this.contextProvider.get();
    // rxBus has to be in place before initPresenter runs, because regRxbus subscribes through it.
    instance.rxBus = this.rxBusProvider.get();
  }

  /**
   * Static form that sets one field, without the null check that injectMembers performs.
   */
  public static void injectMySelfInfo(PlayingPresenter instance, Provider<MySelfInfo> mySelfInfoProvider)
  {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectContext(PlayingPresenter instance, Provider<Context> contextProvider)
  {
    instance.context = contextProvider.get();
  }

  public static void injectRxBus(PlayingPresenter instance, Provider<RxBus> rxBusProvider)
  {
    instance.rxBus = rxBusProvider.get();
  }
}
