/*
 * Fills the three data fields of any BaseActivity from Dagger providers. create returns a new
 * injector, and injectMembers assigns all three fields with one get call each. The static helpers
 * assign one field apiece.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;

  public BaseActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider) {  
    // Each provider must be non-null. The asserts check this only when assertions are enabled at
    // runtime.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider) {  
      return new BaseActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get may return a shared object or a fresh one, depending on how the provider is scoped.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
  }

  /**
   * Does not check instance for null, unlike injectMembers.
   */
  public static void injectMySelfInfo(BaseActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(BaseActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectAlbumInfo(BaseActivity instance, Provider<AlbumInfo> albumInfoProvider) {
    instance.albumInfo = albumInfoProvider.get();
  }
}
