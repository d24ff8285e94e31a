/*
 * Builds NimCommunicateMsgSendCenter objects for the Dagger graph. get() constructs the center
 * with a Context taken from the provider, then passes the new object to the members injector so
 * its injected fields are filled before it is returned. Each call to get() yields a new instance.
 */
package com.zallabex.aiiagephone.msgcenter.netbase;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NimCommunicateMsgSendCenter_Factory
    implements Factory<NimCommunicateMsgSendCenter> {
  private final MembersInjector<NimCommunicateMsgSendCenter>
      nimCommunicateMsgSendCenterMembersInjector;

  private final Provider<Context> contextProvider;

  public NimCommunicateMsgSendCenter_Factory(
      MembersInjector<NimCommunicateMsgSendCenter> nimCommunicateMsgSendCenterMembersInjector,
      Provider<Context> contextProvider) {
    assert nimCommunicateMsgSendCenterMembersInjector != null;
    this.nimCommunicateMsgSendCenterMembersInjector =
        nimCommunicateMsgSendCenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NimCommunicateMsgSendCenter get() {
    // The constructor runs first and field injection second, so code in the constructor cannot
    // rely on the injected fields being set yet.
    return MembersInjectors.injectMembers(
        nimCommunicateMsgSendCenterMembersInjector,
        new NimCommunicateMsgSendCenter(contextProvider.get()));
  }

  public static Factory<NimCommunicateMsgSendCenter> create(
      MembersInjector<NimCommunicateMsgSendCenter>
          nimCommunicateMsgSendCenterMembersInjector,
      Provider<Context> contextProvider) {
    return new NimCommunicateMsgSendCenter_Factory(
        nimCommunicateMsgSendCenterMembersInjector, contextProvider);
  }
}
