/*
 * Creates NimMsgConversationPresenter objects for Dagger. get constructs one with the no-argument
 * constructor, then the stored members injector writes its dependency fields before the object is
 * returned. create is a static shortcut for the constructor.
 */
package com.zallabex.aiiagephone.presenters.msgmgr.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NimMsgConversationPresenter_Factory
  implements Factory<NimMsgConversationPresenter>
{
  private final MembersInjector<NimMsgConversationPresenter> nimMsgConversationPresenterMembersInjector;
  
  public NimMsgConversationPresenter_Factory(MembersInjector<NimMsgConversationPresenter> nimMsgConversationPresenterMembersInjector)
  {
		// With assertions disabled a null injector is accepted here, and get then fails when
		// MembersInjectors.injectMembers tries to use it.
		assert (nimMsgConversationPresenterMembersInjector != null);
    this.nimMsgConversationPresenterMembersInjector = nimMsgConversationPresenterMembersInjector;
  }
  
  public NimMsgConversationPresenter get()
  {
    return MembersInjectors.injectMembers(this.nimMsgConversationPresenterMembersInjector, new NimMsgConversationPresenter());
  }
  
  public static Factory<NimMsgConversationPresenter> create(MembersInjector<NimMsgConversationPresenter> nimMsgConversationPresenterMembersInjector)
  {
    return new NimMsgConversationPresenter_Factory(nimMsgConversationPresenterMembersInjector);
  }
}
