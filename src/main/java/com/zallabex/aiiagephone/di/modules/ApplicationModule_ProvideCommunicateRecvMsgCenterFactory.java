/*
 * Supplies the CommunicateMsgRecvCenter interface for Dagger. It takes a
 * NimCommunicateMsgRecvCenter from the provider and returns it through
 * ApplicationModule.provideCommunicateRecvMsgCenter, so receiving code depends only on the
 * interface.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCommunicateRecvMsgCenterFactory implements Factory<CommunicateMsgRecvCenter> {
  private final ApplicationModule module;

  private final Provider<NimCommunicateMsgRecvCenter> communicateMsgCenterProvider;

  public ApplicationModule_ProvideCommunicateRecvMsgCenterFactory(
      ApplicationModule module,
      Provider<NimCommunicateMsgRecvCenter> communicateMsgCenterProvider) {
    // These asserts are skipped unless assertions are enabled. In that case a null argument fails
    // later, inside get().
    assert module != null;
    this.module = module;
    assert communicateMsgCenterProvider != null;
    this.communicateMsgCenterProvider = communicateMsgCenterProvider;
  }

  @Override
  public CommunicateMsgRecvCenter get() {
    // Each call goes back to the provider, and this factory keeps no copy. A null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideCommunicateRecvMsgCenter(communicateMsgCenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunicateMsgRecvCenter> create(
      ApplicationModule module,
      Provider<NimCommunicateMsgRecvCenter> communicateMsgCenterProvider) {
    return new ApplicationModule_ProvideCommunicateRecvMsgCenterFactory(
        module, communicateMsgCenterProvider);
  }
}
