/*
 * Fills a FunctionShowActivity's injected fields from five javax.inject providers held since
 * construction. create is a factory over the constructor. injectMembers rejects a null activity,
 * then calls get() once for each field it assigns and writes the result straight into the
 * activity, so those fields must be visible to this package. The static inject methods each set
 * one field from a provider the caller passes in, with no injector instance needed.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.FunctionShowPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FunctionShowActivity_MembersInjector implements MembersInjector<FunctionShowActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<FunctionShowPresenter> functionShowPresenterProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  public FunctionShowActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<FunctionShowPresenter> functionShowPresenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    // A Java assert only runs when assertions are enabled. With them off, a null provider is
    // stored here and fails only with a NullPointerException at its first get() in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert functionShowPresenterProvider != null;
    this.functionShowPresenterProvider = functionShowPresenterProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
  }

  public static MembersInjector<FunctionShowActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<FunctionShowPresenter> functionShowPresenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    return new FunctionShowActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        functionShowPresenterProvider,
        dataRepositoryClientProvider);
  }

  @Override
  public void injectMembers(FunctionShowActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    // Assigns myRobotInfo through the FunctionShowActivity type, while the cast just above writes
    // the field as BaseActivity declares it. myRobotInfoProvider.get() is called once for each, so
    // whether both hold the same object depends on the provider.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.functionShowPresenter = functionShowPresenterProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * Sets only myRobotInfo, through the FunctionShowActivity type, and leaves every other field as
   * it was.
   */
  public static void injectMyRobotInfo(
      FunctionShowActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectFunctionShowPresenter(
      FunctionShowActivity instance,
      Provider<FunctionShowPresenter> functionShowPresenterProvider) {
    instance.functionShowPresenter = functionShowPresenterProvider.get();
  }

  public static void injectDataRepositoryClient(
      FunctionShowActivity instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
}
