/*
 * Builds CollecPresent instances for the dependency graph: get() creates one with the empty
 * constructor, then passes it to the members injector so its injected fields are set before it is
 * returned.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollecPresent_Factory implements Factory<CollecPresent> {
  private final MembersInjector<CollecPresent> collecPresentMembersInjector;

  public CollecPresent_Factory(MembersInjector<CollecPresent> collecPresentMembersInjector) {
    assert collecPresentMembersInjector != null;
    this.collecPresentMembersInjector = collecPresentMembersInjector;
  }

  @Override
  public CollecPresent get() {
    // Each call returns a new presenter; injectMembers runs on it and the same instance is handed
    // back.
    return MembersInjectors.injectMembers(collecPresentMembersInjector, new CollecPresent());
  }

  public static Factory<CollecPresent> create(MembersInjector<CollecPresent> collecPresentMembersInjector) {
    return new CollecPresent_Factory(collecPresentMembersInjector);
  }
}
