/*
 * Supplies a CollecBigPicActivity's injected fields from four providers kept since construction.
 * Each injectMembers call takes one value from every provider and assigns it. injectMPresenter
 * swaps in only the presenter.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.CollectionBigPicPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollecBigPicActivity_MembersInjector implements MembersInjector<CollecBigPicActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<CollectionBigPicPresenter> mPresenterProvider;

  public CollecBigPicActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CollectionBigPicPresenter> mPresenterProvider) {
    // These checks only run with assertions enabled; otherwise a null provider fails at its first
    // get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollecBigPicActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CollectionBigPicPresenter> mPresenterProvider) {
    return new CollecBigPicActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CollecBigPicActivity instance) {
    // An explicit check gives a clear message for a null target rather than a NullPointerException
    // from the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Unlike the Callout and Chat injectors, mySelfInfo is written once without a BaseActivity
    // cast, so only the field that the name resolves to on this class receives a value.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter; the other three fields keep whatever they already held.
   */
  public static void injectMPresenter(
      CollecBigPicActivity instance, Provider<CollectionBigPicPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
