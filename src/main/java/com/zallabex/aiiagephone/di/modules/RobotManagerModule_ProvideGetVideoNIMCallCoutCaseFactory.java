/*
 * Resolves RobotManagerPresent. get fetches a NimRobotManagerPresent from its provider and runs it
 * through RobotManagerModule.provideGetVideoNIMCallCoutCase, which returns that same object typed
 * as RobotManagerPresent.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.presenters.robotinfo.RobotManagerPresent;
import com.zallabex.aiiagephone.presenters.robotinfo.netbase.NimRobotManagerPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RobotManagerModule_ProvideGetVideoNIMCallCoutCaseFactory implements Factory<RobotManagerPresent> {
  private final RobotManagerModule module;
  private final Provider<NimRobotManagerPresent> nimRobotManagerPresentProvider;

  public RobotManagerModule_ProvideGetVideoNIMCallCoutCaseFactory(RobotManagerModule module, Provider<NimRobotManagerPresent> nimRobotManagerPresentProvider) {  
    assert module != null;
    this.module = module;
    assert nimRobotManagerPresentProvider != null;
    this.nimRobotManagerPresentProvider = nimRobotManagerPresentProvider;
  }

  @Override
  public RobotManagerPresent get() {  
    // Each call asks the provider again and keeps nothing. Because the module method returns its
    // argument, only a null from the provider makes checkNotNull throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGetVideoNIMCallCoutCase(nimRobotManagerPresentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory on every call; earlier ones are not reused.
   */
  public static Factory<RobotManagerPresent> create(RobotManagerModule module, Provider<NimRobotManagerPresent> nimRobotManagerPresentProvider) {  
    return new RobotManagerModule_ProvideGetVideoNIMCallCoutCaseFactory(module, nimRobotManagerPresentProvider);
  }
}
