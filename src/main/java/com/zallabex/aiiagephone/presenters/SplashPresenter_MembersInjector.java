/*
 * Sets the three injected fields of SplashPresenter from their providers. injectMembers assigns
 * all three in one call, while each static inject method assigns a single field. The assignments
 * are direct, so the fields must not be private.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  /**
   * Each provider's get is called once per injected presenter; whether presenters share an
   * instance depends on the binding behind the provider.
   */
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<UpdataInfo> updataInfoProvider;

  private final Provider<AuthHelper> loginHelperProvider;

  public SplashPresenter_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<AuthHelper> loginHelperProvider) {
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
    assert loginHelperProvider != null;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<AuthHelper> loginHelperProvider) {
    return new SplashPresenter_MembersInjector(
        mySelfInfoProvider, updataInfoProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null presenter fails here, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the earlier fields stay set and the later ones stay null.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.updataInfo = updataInfoProvider.get();
    instance.loginHelper = loginHelperProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check on instance, so a null instance throws when its
   * field is assigned.
   */
  public static void injectMySelfInfo(
      SplashPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectUpdataInfo(
      SplashPresenter instance, Provider<UpdataInfo> updataInfoProvider) {
    instance.updataInfo = updataInfoProvider.get();
  }

  public static void injectLoginHelper(
      SplashPresenter instance, Provider<AuthHelper> loginHelperProvider) {
    instance.loginHelper = loginHelperProvider.get();
  }
}
