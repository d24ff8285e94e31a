/*
 * Dagger factory for the NETBASE_IM VideoConversationPresent binding. It takes a
 * NimVideoConversationPresent from the stored provider and passes it through
 * VideoConversationModule.provideGetNIMVideoConversationCase. Scoping to one instance is applied
 * outside this factory, since each get call here asks the provider again.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.presenters.im.VideoConversationPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoConversationPresent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoConversationModule_ProvideGetNIMVideoConversationCaseFactory implements Factory<VideoConversationPresent> {
  private final VideoConversationModule module;
  private final Provider<NimVideoConversationPresent> nimVideoConversationPresentProvider;

  /**
   * The asserts only check the arguments when JVM assertions are enabled.
   */
  public VideoConversationModule_ProvideGetNIMVideoConversationCaseFactory(VideoConversationModule module, Provider<NimVideoConversationPresent> nimVideoConversationPresentProvider) {  
    assert module != null;
    this.module = module;
    assert nimVideoConversationPresentProvider != null;
    this.nimVideoConversationPresentProvider = nimVideoConversationPresentProvider;
  }

  @Override 
  public VideoConversationPresent get() {  
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideGetNIMVideoConversationCase(nimVideoConversationPresentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VideoConversationPresent> create(VideoConversationModule module, Provider<NimVideoConversationPresent> nimVideoConversationPresentProvider) {  
    return new VideoConversationModule_ProvideGetNIMVideoConversationCaseFactory(module, nimVideoConversationPresentProvider);
  }
}
