/*
 * Supplies AddRobotIDPresent for Dagger. It takes a NimAddRobotIDPresent from the stored provider,
 * passes it through AddRobotIModule.provideGetVideoNIMCallCoutCase and rejects a null result.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.presenters.im.AddRobotIDPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimAddRobotIDPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddRobotIModule_ProvideGetVideoNIMCallCoutCaseFactory implements Factory<AddRobotIDPresent> {
  private final AddRobotIModule module;

  private final Provider<NimAddRobotIDPresent> nimAddRobotIDPresentProvider;

  public AddRobotIModule_ProvideGetVideoNIMCallCoutCaseFactory(
      AddRobotIModule module,
      Provider<NimAddRobotIDPresent> nimAddRobotIDPresentProvider) {
    // These asserts act only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and shows up as a NullPointerException when get() runs.
    assert module != null;
    this.module = module;
    assert nimAddRobotIDPresentProvider != null;
    this.nimAddRobotIDPresentProvider = nimAddRobotIDPresentProvider;
  }

  @Override
  public AddRobotIDPresent get() {
    // Nothing is cached here, so each call asks the provider and the module again. A null return
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGetVideoNIMCallCoutCase(nimAddRobotIDPresentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that does the same as calling the constructor.
   */
  public static Factory<AddRobotIDPresent> create(
      AddRobotIModule module,
      Provider<NimAddRobotIDPresent> nimAddRobotIDPresentProvider) {
    return new AddRobotIModule_ProvideGetVideoNIMCallCoutCaseFactory(
        module, nimAddRobotIDPresentProvider);
  }
}
