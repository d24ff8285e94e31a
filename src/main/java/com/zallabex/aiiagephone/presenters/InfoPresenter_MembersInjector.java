/*
 * Assigns the single injected field, updataInfo, of an InfoPresenter from a Provider kept since
 * construction. injectMembers rejects a null instance, while the static injectUpdataInfo sets the
 * field without that check. The provider is asked once on each injection.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoPresenter_MembersInjector implements MembersInjector<InfoPresenter> {
  private final Provider<UpdataInfo> updataInfoProvider;

  public InfoPresenter_MembersInjector(Provider<UpdataInfo> updataInfoProvider) {
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
  }

  public static MembersInjector<InfoPresenter> create(Provider<UpdataInfo> updataInfoProvider) {
    return new InfoPresenter_MembersInjector(updataInfoProvider);
  }

  @Override
  public void injectMembers(InfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() on each call; any sharing depends on how the provider is scoped.
    instance.updataInfo = updataInfoProvider.get();
  }

  public static void injectUpdataInfo(
      InfoPresenter instance, Provider<UpdataInfo> updataInfoProvider) {
    instance.updataInfo = updataInfoProvider.get();
  }
}
