/*
 * Fills an InfoActivity's injected fields from four providers held since construction.
 * injectMembers rejects a null activity, then writes one provider result into each of mySelfInfo,
 * myRobotInfo, albumInfo and mPresenter. InfoActivity reads mPresenter in onCreate right after
 * initInject, so it must be set by then. injectMPresenter replaces only the presenter, from a
 * provider the caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.InfoPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoActivity_MembersInjector implements MembersInjector<InfoActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<InfoPresenter> mPresenterProvider;

  public InfoActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<InfoPresenter> mPresenterProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider is kept and surfaces as
    // a NullPointerException at get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InfoActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<InfoPresenter> mPresenterProvider) {
    return new InfoActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    // Calls mPresenterProvider.get() once, so the activity keeps whichever presenter the provider
    // returns at this moment.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      InfoActivity instance, Provider<InfoPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
