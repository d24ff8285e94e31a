/*
 * Fills a GenerateActivity's injected fields from four providers held since construction.
 * injectMembers rejects a null activity and then writes one provider result per field assignment.
 * mySelfInfo is written twice, once through the BaseAppCompatActivity type and once through the
 * GenerateActivity type, with a separate get() call for each. The static methods set a single
 * field from a provider the caller supplies.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.GeneratePresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerateActivity_MembersInjector implements MembersInjector<GenerateActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<GeneratePresenter> generatePresenterProvider;

  public GenerateActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<GeneratePresenter> generatePresenterProvider) {
    // Asserts check only when assertions are enabled. With them off, a null provider is kept and
    // fails later at get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert generatePresenterProvider != null;
    this.generatePresenterProvider = generatePresenterProvider;
  }

  public static MembersInjector<GenerateActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<GeneratePresenter> generatePresenterProvider) {
    return new GenerateActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, generatePresenterProvider);
  }

  @Override
  public void injectMembers(GenerateActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseAppCompatActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.generatePresenter = generatePresenterProvider.get();
    // Written last, after generatePresenter. If the provider returns a new object on each call,
    // this field and the BaseAppCompatActivity one written first hold different instances.
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectGeneratePresenter(
      GenerateActivity instance, Provider<GeneratePresenter> generatePresenterProvider) {
    instance.generatePresenter = generatePresenterProvider.get();
  }

  public static void injectMySelfInfo(
      GenerateActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
