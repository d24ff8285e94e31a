/*
 * Exposes an OssPictureInteraction as the broader OssBaseInteraction type. get takes the concrete
 * object from its provider and passes it through ApplicationModule.provideOssPictureInteraction.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.datainteraction.OssPictureInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as a factory of OssBaseInteraction rather than OssPictureInteraction, so get returns
 * the base type.
 */
public final class ApplicationModule_ProvideOssPictureInteractionFactory implements Factory<OssBaseInteraction> {
  private final ApplicationModule module;
  private final Provider<OssPictureInteraction> ossPictureInteractionProvider;

  public ApplicationModule_ProvideOssPictureInteractionFactory(ApplicationModule module, Provider<OssPictureInteraction> ossPictureInteractionProvider) {  
    assert module != null;
    this.module = module;
    assert ossPictureInteractionProvider != null;
    this.ossPictureInteractionProvider = ossPictureInteractionProvider;
  }

  @Override
  public OssBaseInteraction get() {  
    // A null from the module method triggers NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideOssPictureInteraction(ossPictureInteractionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OssBaseInteraction> create(ApplicationModule module, Provider<OssPictureInteraction> ossPictureInteractionProvider) {  
    return new ApplicationModule_ProvideOssPictureInteractionFactory(module, ossPictureInteractionProvider);
  }
}
