/*
 * Builds picPreviewPresent instances for injection: get creates one with the no-argument
 * constructor and then has the held MembersInjector fill its injected fields, so each call returns
 * a new, fully injected presenter.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class picPreviewPresent_Factory implements Factory<picPreviewPresent> {
  private final MembersInjector<picPreviewPresent> picPreviewPresentMembersInjector;

  public picPreviewPresent_Factory(MembersInjector<picPreviewPresent> picPreviewPresentMembersInjector) {  
    // The assert runs only with JVM assertions enabled.
    assert picPreviewPresentMembersInjector != null;
    this.picPreviewPresentMembersInjector = picPreviewPresentMembersInjector;
  }

  @Override
  public picPreviewPresent get() {  
    return MembersInjectors.injectMembers(picPreviewPresentMembersInjector, new picPreviewPresent());
  }

  public static Factory<picPreviewPresent> create(MembersInjector<picPreviewPresent> picPreviewPresentMembersInjector) {  
    return new picPreviewPresent_Factory(picPreviewPresentMembersInjector);
  }
}
