/*
 * Supplies a ConversationFragment's presenter. injectMembers rejects a null fragment, then writes
 * one value from the stored provider into the presenter field. create wraps the constructor, and
 * injectPresenter does the same write using a provider the caller passes in.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.aiiagephone.presenters.msgmgr.ConversationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<ConversationPresenter> presenterProvider;

  public ConversationFragment_MembersInjector(Provider<ConversationPresenter> presenterProvider) {  
    // Checked only when assertions are enabled; otherwise a null provider fails later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConversationFragment> create(Provider<ConversationPresenter> presenterProvider) {
        return new ConversationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // ConversationFragment injects on every onCreateView, so this get() runs each time. Whether
    // the fragment keeps the same presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ConversationFragment instance, Provider<ConversationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
