/*
 * Supplies MyRobotInfo by passing the Context from contextProvider into
 * ApplicationModule.provideMyRobotInfo each time get is called; create is a static shortcut to the
 * constructor.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.data.entities.MyRobotInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMyRobotInfoFactory implements Factory<MyRobotInfo> {
  /**
   * The module and provider are set at construction and never replaced.
   */
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideMyRobotInfoFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyRobotInfo get() {  
    // Nothing is cached here, so each get runs the module method again; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMyRobotInfo(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyRobotInfo> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideMyRobotInfoFactory(module, contextProvider);
  }
}
