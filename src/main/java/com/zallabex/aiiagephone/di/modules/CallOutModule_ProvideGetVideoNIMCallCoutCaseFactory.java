/*
 * Resolves VideoCallOutPresent. get obtains a NimVideoCallOutPresent from its provider and passes
 * it through CallOutModule.provideGetVideoNIMCallCoutCase, which returns the same object as the
 * interface type.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.presenters.im.VideoCallOutPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallOutPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallOutModule_ProvideGetVideoNIMCallCoutCaseFactory implements Factory<VideoCallOutPresent> {
  private final CallOutModule module;
  private final Provider<NimVideoCallOutPresent> nimVideoCallOutPresentProvider;

  /**
   * Stores the module and provider; the asserts are skipped unless assertions are enabled.
   */
  public CallOutModule_ProvideGetVideoNIMCallCoutCaseFactory(CallOutModule module, Provider<NimVideoCallOutPresent> nimVideoCallOutPresentProvider) {  
    assert module != null;
    this.module = module;
    assert nimVideoCallOutPresentProvider != null;
    this.nimVideoCallOutPresentProvider = nimVideoCallOutPresentProvider;
  }

  @Override
  public VideoCallOutPresent get() {  
    // The module method passes its argument straight through, so a null from
    // nimVideoCallOutPresentProvider is what would make checkNotNull throw NullPointerException
    // here.
    return Preconditions.checkNotNull(
        module.provideGetVideoNIMCallCoutCase(nimVideoCallOutPresentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoCallOutPresent> create(CallOutModule module, Provider<NimVideoCallOutPresent> nimVideoCallOutPresentProvider) {  
    return new CallOutModule_ProvideGetVideoNIMCallCoutCaseFactory(module, nimVideoCallOutPresentProvider);
  }
}
