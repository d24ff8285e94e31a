/*
 * Dagger factory for OssPictureInteraction: every get() calls the no-argument constructor and then
 * runs the members injector, so the mySelfInfo field is filled before the instance is returned.
 */
package com.zallabex.data.repository.datainteraction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OssPictureInteraction_Factory implements Factory<OssPictureInteraction> {
  private final MembersInjector<OssPictureInteraction> ossPictureInteractionMembersInjector;

  public OssPictureInteraction_Factory(MembersInjector<OssPictureInteraction> ossPictureInteractionMembersInjector) {  
    assert ossPictureInteractionMembersInjector != null;
    this.ossPictureInteractionMembersInjector = ossPictureInteractionMembersInjector;
  }

  @Override
  public OssPictureInteraction get() {  
    // Constructing and injecting in one expression guarantees that no caller receives an instance
    // whose mySelfInfo is still unset.
    return MembersInjectors.injectMembers(ossPictureInteractionMembersInjector, new OssPictureInteraction());
  }

  public static Factory<OssPictureInteraction> create(MembersInjector<OssPictureInteraction> ossPictureInteractionMembersInjector) {    return new OssPictureInteraction_Factory(ossPictureInteractionMembersInjector);
  }
}
