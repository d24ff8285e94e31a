/*
 * Builds a ready NimVideoCallOutPresent for Dagger. get creates the presenter with its no-argument
 * constructor and hands it to the stored members injector, which fills its fields before the
 * presenter is returned.
 */
package com.zallabex.aiiagephone.presenters.im.netbase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NimVideoCallOutPresent_Factory
  implements Factory<NimVideoCallOutPresent>
{
  private final MembersInjector<NimVideoCallOutPresent> nimVideoCallOutPresentMembersInjector;
  
  public NimVideoCallOutPresent_Factory(MembersInjector<NimVideoCallOutPresent> nimVideoCallOutPresentMembersInjector)
  {
		assert (nimVideoCallOutPresentMembersInjector != null);
    this.nimVideoCallOutPresentMembersInjector = nimVideoCallOutPresentMembersInjector;
  }
  
  /**
   * Each call yields a new presenter. MembersInjectors.injectMembers runs the injector on it and
   * returns that same instance.
   */
  public NimVideoCallOutPresent get()
  {
    return MembersInjectors.injectMembers(this.nimVideoCallOutPresentMembersInjector, new NimVideoCallOutPresent());
  }
  
  public static Factory<NimVideoCallOutPresent> create(MembersInjector<NimVideoCallOutPresent> nimVideoCallOutPresentMembersInjector)
  {
    return new NimVideoCallOutPresent_Factory(nimVideoCallOutPresentMembersInjector);
  }
}
