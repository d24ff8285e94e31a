/*
 * Resolves the VideoCallInPresent binding. get takes a NimVideoCallInPresent from its provider and
 * returns it through CallInModule.provideGetVideoNIMCallIn, which hands back that same object
 * typed as the interface.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.presenters.im.VideoCallInPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallInPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallInModule_ProvideGetVideoNIMCallInFactory implements Factory<VideoCallInPresent> {
  private final CallInModule module;
  private final Provider<NimVideoCallInPresent> nimVideoCallInPresentProvider;

  public CallInModule_ProvideGetVideoNIMCallInFactory(CallInModule module, Provider<NimVideoCallInPresent> nimVideoCallInPresentProvider) {  
    assert module != null;
    this.module = module;
    assert nimVideoCallInPresentProvider != null;
    this.nimVideoCallInPresentProvider = nimVideoCallInPresentProvider;
  }

  @Override
  public VideoCallInPresent get() {  
    // The module method returns its argument, so a null here can only come from the provider, and
    // it triggers NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGetVideoNIMCallIn(nimVideoCallInPresentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<VideoCallInPresent> create(CallInModule module, Provider<NimVideoCallInPresent> nimVideoCallInPresentProvider) {  
    return new CallInModule_ProvideGetVideoNIMCallInFactory(module, nimVideoCallInPresentProvider);
  }
}
