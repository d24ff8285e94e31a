/*
 * Fills PicturePreviewActivity's injected fields from four Providers stored at construction. They
 * are mySelfInfo, myRobotInfo and albumInfo, which the activity reads in onCreate and formatTime,
 * plus the presenter mPresent. injectMembers sets all four on each call, and injectMPresent sets
 * only the presenter from a provider passed in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.picPreviewPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PicturePreviewActivity_MembersInjector implements MembersInjector<PicturePreviewActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<picPreviewPresent> mPresentProvider;

  public PicturePreviewActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<picPreviewPresent> mPresentProvider) {
    // These asserts are skipped when assertions are disabled, so a null provider would only fail
    // later, at get() inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert mPresentProvider != null;
    this.mPresentProvider = mPresentProvider;
  }

  public static MembersInjector<PicturePreviewActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<picPreviewPresent> mPresentProvider) {
    return new PicturePreviewActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, mPresentProvider);
  }

  @Override
  public void injectMembers(PicturePreviewActivity instance) {
    // A null target is rejected up front with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    // Each injection asks the provider again, so a provider that is not scoped gives each activity
    // its own presenter.
    instance.mPresent = mPresentProvider.get();
  }

  public static void injectMPresent(PicturePreviewActivity instance, Provider<picPreviewPresent> mPresentProvider) {
    instance.mPresent = mPresentProvider.get();
  }
}
