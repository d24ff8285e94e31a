/*
 * Sets the mContext field of a MePresenter from a Dagger Activity provider. injectMembers rejects
 * a null target before reading the provider. The static injectMContext does the same assignment
 * for a provider the caller passes in, with no null check.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MePresenter_MembersInjector implements MembersInjector<MePresenter> {
  private final Provider<Activity> mContextProvider;

  public MePresenter_MembersInjector(Provider<Activity> mContextProvider) {  
    // Checked only when assertions are enabled.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MePresenter> create(Provider<Activity> mContextProvider) {  
      return new MePresenter_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(MePresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(MePresenter instance, Provider<Activity> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }
}
