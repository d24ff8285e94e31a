/*
 * Builds NimCommunicateMsgRecvCenter instances for dependency injection: each get call creates a
 * new instance with the no-argument constructor and then has the members injector fill its rxBus,
 * mySelfInfo and dataRepositoryClient fields.
 */
package com.zallabex.aiiagephone.msgcenter.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * A {@link Factory} for {@link NimCommunicateMsgRecvCenter}s.
 *
 */
public final class NimCommunicateMsgRecvCenter_Factory implements Factory<NimCommunicateMsgRecvCenter> {
  private final MembersInjector<NimCommunicateMsgRecvCenter> nimCommunicateMsgRecvCenterMembersInjector;

  public NimCommunicateMsgRecvCenter_Factory(
      MembersInjector<NimCommunicateMsgRecvCenter> nimCommunicateMsgRecvCenterMembersInjector) {
    // This null check runs only when Java assertions are enabled.
    assert nimCommunicateMsgRecvCenterMembersInjector != null;
    this.nimCommunicateMsgRecvCenterMembersInjector = nimCommunicateMsgRecvCenterMembersInjector;
  }

  @Override
  public NimCommunicateMsgRecvCenter get() {
    // Returns the same instance after injection, so callers never receive it with its fields
    // unset.
    return MembersInjectors.injectMembers(
        nimCommunicateMsgRecvCenterMembersInjector, new NimCommunicateMsgRecvCenter());
  }

  public static Factory<NimCommunicateMsgRecvCenter> create(
      MembersInjector<NimCommunicateMsgRecvCenter> nimCommunicateMsgRecvCenterMembersInjector) {
    return new NimCommunicateMsgRecvCenter_Factory(nimCommunicateMsgRecvCenterMembersInjector);
  }
}
