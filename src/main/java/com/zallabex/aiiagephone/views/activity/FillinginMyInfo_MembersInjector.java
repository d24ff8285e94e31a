/*
 * Fills the injectable fields of a FillinginMyInfo instance from four providers. injectMembers
 * sets mySelfInfo, myRobotInfo, albumInfo and presenter in that order, calling each provider's get
 * once per injection.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.FillinginMyInfoPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FillinginMyInfo_MembersInjector implements MembersInjector<FillinginMyInfo> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<FillinginMyInfoPresenter> presenterProvider;

  public FillinginMyInfo_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<FillinginMyInfoPresenter> presenterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider goes unnoticed
    // until injectMembers calls it.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector as its MembersInjector
   * interface.
   */
  public static MembersInjector<FillinginMyInfo> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<FillinginMyInfoPresenter> presenterProvider) {
    return new FillinginMyInfo_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FillinginMyInfo instance) {
    // A null instance fails before any field is set, so a failed call never leaves some fields
    // filled and others not.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter, leaving the other three injected fields untouched.
   */
  public static void injectPresenter(
      FillinginMyInfo instance, Provider<FillinginMyInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
