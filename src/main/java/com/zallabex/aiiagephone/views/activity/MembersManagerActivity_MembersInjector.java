/*
 * Fills a MembersManagerActivity's injected fields from five providers: self info, robot info,
 * album info, the repository client and the presenter. create or the constructor stores the
 * providers. injectMembers rejects a null activity, then makes one get call for each field it
 * writes. The static inject methods each set a single field from a provider given at the call.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.MembersManagerPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembersManagerActivity_MembersInjector
    implements MembersInjector<MembersManagerActivity> {
  /**
   * Set once in the constructor and never replaced, so every injection draws from these same
   * providers.
   */
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MembersManagerPresenter> membersManagerPresenterProvider;

  public MembersManagerActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MembersManagerPresenter> membersManagerPresenterProvider) {
    // These checks run only with assertions enabled. Otherwise a null provider fails later, on its
    // first get inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert membersManagerPresenterProvider != null;
    this.membersManagerPresenterProvider = membersManagerPresenterProvider;
  }

  public static MembersInjector<MembersManagerActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MembersManagerPresenter> membersManagerPresenterProvider) {
    return new MembersManagerActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        dataRepositoryClientProvider,
        membersManagerPresenterProvider);
  }

  @Override
  public void injectMembers(MembersManagerActivity instance) {
    // MembersManagerActivity declares its own @Inject mySelfInfo, which hides the BaseActivity
    // field. The cast write and the later plain write therefore fill two distinct fields, each
    // from its own get call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    // myRobotInfo and albumInfo are not declared in MembersManagerActivity, so these writes reach
    // inherited fields.
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.membersManagerPresenter = membersManagerPresenterProvider.get();
  }

  /**
   * Each helper assigns one get result to one field and keeps no state.
   */
  public static void injectDataRepositoryClient(
      MembersManagerActivity instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  /**
   * Writes only the activity's own mySelfInfo, not the hidden BaseActivity field that
   * injectMembers also fills.
   */
  public static void injectMySelfInfo(
      MembersManagerActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMembersManagerPresenter(
      MembersManagerActivity instance,
      Provider<MembersManagerPresenter> membersManagerPresenterProvider) {
    instance.membersManagerPresenter = membersManagerPresenterProvider.get();
  }
}
