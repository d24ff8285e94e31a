/*
 * Dagger factory that builds a ConversationPresenter by taking a NimMsgConversationPresenter from
 * its provider and passing it to UserModule.provideNimMsgConversation. The module and provider are
 * fixed at construction, and each get call asks the provider again.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.presenters.msgmgr.ConversationPresenter;
import com.zallabex.aiiagephone.presenters.msgmgr.netbase.NimMsgConversationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideNimMsgConversationFactory implements Factory<ConversationPresenter> {
  private final UserModule module;
  private final Provider<NimMsgConversationPresenter> nimMsgConversationPresenterProvider;

  public UserModule_ProvideNimMsgConversationFactory(UserModule module, Provider<NimMsgConversationPresenter> nimMsgConversationPresenterProvider) {  
    // These asserts only run when JVM assertions are enabled; otherwise null arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert nimMsgConversationPresenterProvider != null;
    this.nimMsgConversationPresenterProvider = nimMsgConversationPresenterProvider;
  }

  @Override 
  public ConversationPresenter get() {  
    // The check runs after the module call, so a null from provideNimMsgConversation throws
    // NullPointerException with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideNimMsgConversation(nimMsgConversationPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversationPresenter> create(UserModule module, Provider<NimMsgConversationPresenter> nimMsgConversationPresenterProvider) {  
    return new UserModule_ProvideNimMsgConversationFactory(module, nimMsgConversationPresenterProvider);
  }
}
