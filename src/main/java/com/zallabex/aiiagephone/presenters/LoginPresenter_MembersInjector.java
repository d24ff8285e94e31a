/*
 * Fills the mySelfInfo and authHelper fields of a LoginPresenter from two Dagger providers. The
 * constructor or create stores the providers. injectMembers then takes a value from each provider
 * and assigns it. The static inject methods each set one field from a provider the caller passes
 * in.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<AuthHelper> authHelperProvider;

  public LoginPresenter_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<AuthHelper> authHelperProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider is stored and
    // the failure shows up later, when get() is called on it.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert authHelperProvider != null;
    this.authHelperProvider = authHelperProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<AuthHelper> authHelperProvider) {  
      return new LoginPresenter_MembersInjector(mySelfInfoProvider, authHelperProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {  
    // Fails before any field is assigned, so a null target is never left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.authHelper = authHelperProvider.get();
  }

  /**
   * Unlike injectMembers, there is no null check here; a null instance fails when the field is
   * assigned.
   */
  public static void injectMySelfInfo(LoginPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {  
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectAuthHelper(LoginPresenter instance, Provider<AuthHelper> authHelperProvider) {  
    instance.authHelper = authHelperProvider.get();
  }
}
