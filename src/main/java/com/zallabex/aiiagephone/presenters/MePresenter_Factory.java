/*
 * Returns a new MePresenter on every get(). The presenter is built with its no-argument
 * constructor and then passed through the stored MembersInjector, so mContext is filled before the
 * caller sees it.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MePresenter_Factory implements Factory<MePresenter> {
  private final MembersInjector<MePresenter> mePresenterMembersInjector;

  public MePresenter_Factory(MembersInjector<MePresenter> mePresenterMembersInjector) {
    assert mePresenterMembersInjector != null;
    this.mePresenterMembersInjector = mePresenterMembersInjector;
  }

  @Override
  public MePresenter get() {
    // Injection runs on the new instance before it is returned.
    return MembersInjectors.injectMembers(
        mePresenterMembersInjector, new MePresenter());
  }

  public static Factory<MePresenter> create(
      MembersInjector<MePresenter> mePresenterMembersInjector) {
    return new MePresenter_Factory(mePresenterMembersInjector);
  }
}
