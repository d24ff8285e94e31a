/*
 * Supplies AudioControlInfo for Dagger. It passes a Context from the stored provider into
 * ApplicationModule.provideAudioControlInfo and throws NullPointerException if the result is null.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.data.entities.AudioControlInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAudioControlInfoFactory implements Factory<AudioControlInfo> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAudioControlInfoFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The asserts act only with assertions enabled. Otherwise a null argument reaches get() and
    // fails there.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioControlInfo get() {
    // Each call builds a new AudioControlInfo, because nothing is cached in this factory.
    return Preconditions.checkNotNull(
        module.provideAudioControlInfo(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AudioControlInfo> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAudioControlInfoFactory(module, contextProvider);
  }
}
