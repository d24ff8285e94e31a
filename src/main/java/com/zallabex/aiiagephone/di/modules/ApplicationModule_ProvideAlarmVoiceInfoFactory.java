/*
 * Supplies AlarmVoiceInfo for Dagger. It takes a Context from the stored provider and passes it to
 * ApplicationModule.provideAlarmVoiceInfo, throwing NullPointerException if that method returns
 * null.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.data.entities.AlarmVoiceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAlarmVoiceInfoFactory implements Factory<AlarmVoiceInfo> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAlarmVoiceInfoFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    // The asserts run only with assertions enabled. Otherwise a null argument surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AlarmVoiceInfo get() {
    // This factory keeps no instance, so each call builds a new AlarmVoiceInfo around the Context
    // it is given.
    return Preconditions.checkNotNull(
        module.provideAlarmVoiceInfo(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AlarmVoiceInfo> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAlarmVoiceInfoFactory(module, contextProvider);
  }
}
