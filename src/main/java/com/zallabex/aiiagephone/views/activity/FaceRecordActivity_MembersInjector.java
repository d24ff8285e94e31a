/*
 * Fills the injected fields of a FaceRecordActivity from five providers, one per dependency type,
 * all stored at construction. injectMembers sets the fields the activity inherits as well as its
 * own camera manager and presenter. Each static inject method sets a single field. The providers
 * decide whether a get call returns a new or a shared instance.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.helper.MyCameraManager;
import com.zallabex.aiiagephone.presenters.FaceRecordPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaceRecordActivity_MembersInjector implements MembersInjector<FaceRecordActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<MyCameraManager> myCameraManagerProvider;

  private final Provider<FaceRecordPresenter> faceRecordPresenterProvider;

  public FaceRecordActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<MyCameraManager> myCameraManagerProvider, Provider<FaceRecordPresenter> faceRecordPresenterProvider) {  
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert myCameraManagerProvider != null;
    this.myCameraManagerProvider = myCameraManagerProvider;
    assert faceRecordPresenterProvider != null;
    this.faceRecordPresenterProvider = faceRecordPresenterProvider;
  }

  public static MembersInjector<FaceRecordActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<MyCameraManager> myCameraManagerProvider, Provider<FaceRecordPresenter> faceRecordPresenterProvider) {  
      return new FaceRecordActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, myCameraManagerProvider, faceRecordPresenterProvider);
  }

  @Override
  public void injectMembers(FaceRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    // myRobotInfo and albumInfo are not declared in FaceRecordActivity, so these assignments reach
    // inherited fields.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myCameraManager = myCameraManagerProvider.get();
    instance.faceRecordPresenter = faceRecordPresenterProvider.get();
  }

  /**
   * Sets only the activity's own mySelfInfo, not the one declared in BaseActivity.
   */
  public static void injectMySelfInfo(FaceRecordActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyCameraManager(FaceRecordActivity instance, Provider<MyCameraManager> myCameraManagerProvider) {
    instance.myCameraManager = myCameraManagerProvider.get();
  }

  public static void injectFaceRecordPresenter(FaceRecordActivity instance, Provider<FaceRecordPresenter> faceRecordPresenterProvider) {
    instance.faceRecordPresenter = faceRecordPresenterProvider.get();
  }
}
