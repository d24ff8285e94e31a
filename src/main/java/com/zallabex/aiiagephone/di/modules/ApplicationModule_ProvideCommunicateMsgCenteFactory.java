/*
 * Supplies the CommunicateMsgSendCenter interface for Dagger. It fetches a
 * NimCommunicateMsgSendCenter from the provider and returns it through
 * ApplicationModule.provideCommunicateMsgCente, so the interface resolves to that implementation.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgSendCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCommunicateMsgCenteFactory implements Factory<CommunicateMsgSendCenter> {
  private final ApplicationModule module;

  private final Provider<NimCommunicateMsgSendCenter> communicateMsgCenterProvider;

  public ApplicationModule_ProvideCommunicateMsgCenteFactory(
      ApplicationModule module,
      Provider<NimCommunicateMsgSendCenter> communicateMsgCenterProvider) {
    // The asserts apply only when assertions are enabled. Otherwise a null provider fails with
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert communicateMsgCenterProvider != null;
    this.communicateMsgCenterProvider = communicateMsgCenterProvider;
  }

  @Override
  public CommunicateMsgSendCenter get() {
    // Nothing is stored, so each call asks the provider again. Whether the same center comes back
    // depends on that provider. A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCommunicateMsgCente(communicateMsgCenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommunicateMsgSendCenter> create(
      ApplicationModule module,
      Provider<NimCommunicateMsgSendCenter> communicateMsgCenterProvider) {
    return new ApplicationModule_ProvideCommunicateMsgCenteFactory(
        module, communicateMsgCenterProvider);
  }
}
