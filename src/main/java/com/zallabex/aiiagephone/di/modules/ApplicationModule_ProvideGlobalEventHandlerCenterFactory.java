/*
 * Supplies GlobalEventHandlerCenter for Dagger. It gathers five dependencies from separate
 * providers: the bus, the send center, the Context, MySelfInfo and UpdataInfo. It passes them to
 * ApplicationModule.provideGlobalEventHandlerCenter and rejects a null result. Each dependency
 * comes from its own binding, so whether the bus or the info objects are shared with other
 * consumers depends on how those providers are scoped.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGlobalEventHandlerCenterFactory implements Factory<GlobalEventHandlerCenter> {
  private final ApplicationModule module;

  /**
   * These five providers are held in the same order as the provide method's parameters, and get()
   * reads them in that order.
   */
  private final Provider<RxBus> rxBusProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<UpdataInfo> updataInfoProvider;

  public ApplicationModule_ProvideGlobalEventHandlerCenterFactory(
      ApplicationModule module,
      Provider<RxBus> rxBusProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<Context> contextProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<UpdataInfo> updataInfoProvider) {
    // Each assert is active only with assertions enabled. Otherwise any null provider shows up as
    // a NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
  }

  @Override
  public GlobalEventHandlerCenter get() {
    // The arguments follow the provide method's order: bus, send center, context, self info,
    // update info. The module then reorders bus and send center for the constructor. Nothing is
    // cached here, so every call builds a new center, and a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGlobalEventHandlerCenter(
            rxBusProvider.get(),
            communicateMsgSendCenterProvider.get(),
            contextProvider.get(),
            mySelfInfoProvider.get(),
            updataInfoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor. It takes the same six arguments in the same order.
   */
  public static Factory<GlobalEventHandlerCenter> create(
      ApplicationModule module,
      Provider<RxBus> rxBusProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<Context> contextProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<UpdataInfo> updataInfoProvider) {
    return new ApplicationModule_ProvideGlobalEventHandlerCenterFactory(
        module, rxBusProvider, communicateMsgSendCenterProvider, contextProvider, mySelfInfoProvider, updataInfoProvider);
  }
}
