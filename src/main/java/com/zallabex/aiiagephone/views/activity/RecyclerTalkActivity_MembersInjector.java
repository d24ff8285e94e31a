/*
 * Fills the activity's injected fields from their providers. create builds the injector, and
 * injectMembers sets mySelfInfo, myRobotInfo, albumInfo and recyclerTalkPresenter in that order.
 * injectRecyclerTalkPresenter sets only the presenter field.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.RecyclerTalkPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecyclerTalkActivity_MembersInjector implements MembersInjector<RecyclerTalkActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<RecyclerTalkPresenter> recyclerTalkPresenterProvider;

  public RecyclerTalkActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider, 
      Provider<MyRobotInfo> myRobotInfoProvider, 
      Provider<AlbumInfo> albumInfoProvider, 
      Provider<RecyclerTalkPresenter> recyclerTalkPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert recyclerTalkPresenterProvider != null;
    this.recyclerTalkPresenterProvider = recyclerTalkPresenterProvider;
  }

  public static MembersInjector<RecyclerTalkActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider, 
      Provider<MyRobotInfo> myRobotInfoProvider, 
      Provider<AlbumInfo> albumInfoProvider, 
      Provider<RecyclerTalkPresenter> recyclerTalkPresenterProvider) {  
      return new RecyclerTalkActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, recyclerTalkPresenterProvider);
  }

  @Override
  public void injectMembers(RecyclerTalkActivity instance) {
    // A null activity is rejected before any provider is called, so no field is left half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, so the fields get whatever each provider returns at
    // that moment.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.recyclerTalkPresenter = recyclerTalkPresenterProvider.get();
  }

  public static void injectRecyclerTalkPresenter(RecyclerTalkActivity instance, Provider<RecyclerTalkPresenter> recyclerTalkPresenterProvider) {
    // There is no null check here: with a null instance the provider is still called, and the
    // assignment then throws.
    instance.recyclerTalkPresenter = recyclerTalkPresenterProvider.get();
  }
}
