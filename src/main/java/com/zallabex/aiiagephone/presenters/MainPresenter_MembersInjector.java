/*
 * Fills five injected fields of a MainPresenter from Dagger providers: the repository client, the
 * RxBus, the Activity, the update info and the user info. create or the constructor stores the
 * providers. injectMembers rejects a null target and then assigns one value from each provider.
 * The static inject methods set a single field from a provider the caller passes in.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<RxBus> mRxBusProvider;

  private final Provider<Activity> contextProvider;

  private final Provider<UpdataInfo> updataInfoProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  /**
   * Each assert checks its provider only when assertions are enabled; with them off, a null
   * provider is kept and fails at its first get().
   */
  public MainPresenter_MembersInjector(Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<RxBus> mRxBusProvider, Provider<Activity> contextProvider, Provider<UpdataInfo> updataInfoProvider, Provider<MySelfInfo> mySelfInfoProvider) {  
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mRxBusProvider != null;
    this.mRxBusProvider = mRxBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<MainPresenter> create(Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<RxBus> mRxBusProvider, Provider<Activity> contextProvider, Provider<UpdataInfo> updataInfoProvider, Provider<MySelfInfo> mySelfInfoProvider) {  
      return new MainPresenter_MembersInjector(dataRepositoryClientProvider, mRxBusProvider, contextProvider, updataInfoProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {  
    // The null check runs before any provider is asked for a value, so no provider is touched for
    // a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mRxBus = mRxBusProvider.get();
    // This Activity is later replaced by the one MainPresenter.initPresenter receives.
    instance.context = contextProvider.get();
    instance.updataInfo = updataInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * These static setters skip the null check of injectMembers; a null instance fails on the
   * assignment.
   */
  public static void injectDataRepositoryClient(MainPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMRxBus(MainPresenter instance, Provider<RxBus> mRxBusProvider) {  
    instance.mRxBus = mRxBusProvider.get();
  }

  public static void injectContext(MainPresenter instance, Provider<Activity> contextProvider) {  
    instance.context = contextProvider.get();
  }

  public static void injectUpdataInfo(MainPresenter instance, Provider<UpdataInfo> updataInfoProvider) {  
    instance.updataInfo = updataInfoProvider.get();
  }

  public static void injectMySelfInfo(MainPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {  
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
