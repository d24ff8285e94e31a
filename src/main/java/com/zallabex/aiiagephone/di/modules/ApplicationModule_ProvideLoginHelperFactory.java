/*
 * Supplies the AuthHelper interface for Dagger. It fetches a NIMAuthHelper from the provider and
 * returns it through ApplicationModule.provideLoginHelper, so login code resolves AuthHelper to
 * that implementation.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.helper.netbase.NIMAuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLoginHelperFactory implements Factory<AuthHelper> {
  private final ApplicationModule module;

  private final Provider<NIMAuthHelper> nimAuthHelperProvider;

  public ApplicationModule_ProvideLoginHelperFactory(
      ApplicationModule module, Provider<NIMAuthHelper> nimAuthHelperProvider) {
    // The asserts run only with assertions enabled. Otherwise a null provider fails inside get().
    assert module != null;
    this.module = module;
    assert nimAuthHelperProvider != null;
    this.nimAuthHelperProvider = nimAuthHelperProvider;
  }

  @Override
  public AuthHelper get() {
    // This factory keeps no instance; each call goes back to the provider. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginHelper(nimAuthHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthHelper> create(
      ApplicationModule module, Provider<NIMAuthHelper> nimAuthHelperProvider) {
    return new ApplicationModule_ProvideLoginHelperFactory(module, nimAuthHelperProvider);
  }
}
