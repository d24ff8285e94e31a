/*
 * Fills MyCollectionActivity's injected fields from four providers. The constructor and create
 * only store the providers. injectMembers pulls values from them and writes them into both the
 * BaseActivity fields and the activity's own fields of the same names. The static inject methods
 * each set one activity field.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.CollecPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionActivity_MembersInjector implements MembersInjector<MyCollectionActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<CollecPresent> mPresenterProvider;

  public MyCollectionActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<CollecPresent> mPresenterProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and throws NullPointerException at its first get call.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<CollecPresent> mPresenterProvider) {  
      return new MyCollectionActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionActivity instance) {  
    // Rejects a null instance before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    // The casts write BaseActivity's fields, which the activity's own mySelfInfo and albumInfo
    // fields hide, so those two names are assigned once per class; myRobotInfo is inherited, so it
    // is written once.
    instance.myRobotInfo = myRobotInfoProvider.get();
    ((BaseActivity) instance).albumInfo = albumInfoProvider.get();
    // These are separate get calls, so whether they yield the same objects as the cast writes
    // depends on the provider.
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the activity's own field, not the hidden BaseActivity field.
   */
  public static void injectAlbumInfo(MyCollectionActivity instance, Provider<AlbumInfo> albumInfoProvider) {
    instance.albumInfo = albumInfoProvider.get();
  }

  public static void injectMySelfInfo(MyCollectionActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMPresenter(MyCollectionActivity instance, Provider<CollecPresent> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
