/*
 * Produces NimVideoConversationPresent instances for Dagger. It constructs each one with the
 * no-argument constructor and passes it through the stored members injector, which assigns its
 * fields.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NimVideoConversationPresent_Factory
  implements Factory<NimVideoConversationPresent>
{
  private final MembersInjector<NimVideoConversationPresent> nimVideoConversationPresentMembersInjector;
  
  public NimVideoConversationPresent_Factory(MembersInjector<NimVideoConversationPresent> nimVideoConversationPresentMembersInjector)
  {
		assert (nimVideoConversationPresentMembersInjector != null);
    this.nimVideoConversationPresentMembersInjector = nimVideoConversationPresentMembersInjector;
  }
  
  /**
   * A new presenter is built on every call and nothing is cached, so two calls give two distinct
   * objects, each injected separately.
   */
  public NimVideoConversationPresent get()
  {
    return MembersInjectors.injectMembers(this.nimVideoConversationPresentMembersInjector, new NimVideoConversationPresent());
  }
  
  public static Factory<NimVideoConversationPresent> create(MembersInjector<NimVideoConversationPresent> nimVideoConversationPresentMembersInjector)
  {
    return new NimVideoConversationPresent_Factory(nimVideoConversationPresentMembersInjector);
  }
}
