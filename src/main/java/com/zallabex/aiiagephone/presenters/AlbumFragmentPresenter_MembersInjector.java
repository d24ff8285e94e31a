/*
 * Sets the five injectable fields of an AlbumFragmentPresenter from providers supplied once at
 * construction, either directly or through create. injectMembers rejects a null target and then
 * calls get() on each provider for each injection, writing mySelfInfo, rxBus, mContext,
 * dataRepositoryClient and albumInfo in that order. The static inject methods each set one field
 * from a provider passed per call, so a caller can fill a single field without building an
 * injector.
 */
package com.zallabex.aiiagephone.presenters;

import android.app.Activity;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlbumFragmentPresenter_MembersInjector implements MembersInjector<AlbumFragmentPresenter> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<Activity> mContextProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; otherwise a null provider is stored
   * as is and throws a NullPointerException on the first injectMembers call.
   */
  public AlbumFragmentPresenter_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<RxBus> rxBusProvider, Provider<Activity> mContextProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<AlbumInfo> albumInfoProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
  }

  /**
   * Static factory that only forwards its five providers to the constructor in the same order.
   */
  public static MembersInjector<AlbumFragmentPresenter> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<RxBus> rxBusProvider, Provider<Activity> mContextProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<AlbumInfo> albumInfoProvider) {  
      return new AlbumFragmentPresenter_MembersInjector(mySelfInfoProvider, rxBusProvider, mContextProvider, dataRepositoryClientProvider, albumInfoProvider);
  }

  /**
   * Fills all five fields on every call, so injecting the same presenter twice replaces each field
   * with a fresh provider result.
   */
  @Override
  public void injectMembers(AlbumFragmentPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Whether get() returns a shared or a new object depends on how each provider is bound, not on
    // this class.
    instance.mySelfInfo = mySelfInfoProvider.get();  
    instance.rxBus = rxBusProvider.get();  
    instance.mContext = mContextProvider.get();  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();  
    instance.albumInfo = albumInfoProvider.get();
  }

  /**
   * Unlike injectMembers, this and the following static helpers do no null check on instance, so a
   * null target fails on the field write.
   */
  public static void injectMySelfInfo(AlbumFragmentPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {  
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectRxBus(AlbumFragmentPresenter instance, Provider<RxBus> rxBusProvider) {  
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectMContext(AlbumFragmentPresenter instance, Provider<Activity> mContextProvider) {  
    instance.mContext = mContextProvider.get();
  }

  public static void injectDataRepositoryClient(AlbumFragmentPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectAlbumInfo(AlbumFragmentPresenter instance, Provider<AlbumInfo> albumInfoProvider) {  
    instance.albumInfo = albumInfoProvider.get();
  }
}
