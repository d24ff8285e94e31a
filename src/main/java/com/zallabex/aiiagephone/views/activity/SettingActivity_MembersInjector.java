/*
 * Fills the injectable fields of a SettingActivity from seven javax.inject providers, following
 * Dagger's MembersInjector contract. The constructor or create() stores the providers once. Each
 * injectMembers call then pulls fresh values from them and writes both the fields seen through
 * BaseActivity and the fields seen through SettingActivity. The static inject methods each set one
 * SettingActivity field from a provider the caller passes in, without needing an injector
 * instance.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.SettingPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AudioControlInfo> audioControlInfoProvider;

  private final Provider<SettingPresenter> mPresenterProvider;

  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<RobotStateInfo> robotStateInfoProvider;

  public SettingActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AudioControlInfo> audioControlInfoProvider,
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<RobotStateInfo> robotStateInfoProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored, and the first get() on it in injectMembers throws a NullPointerException.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert audioControlInfoProvider != null;
    this.audioControlInfoProvider = audioControlInfoProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert robotStateInfoProvider != null;
    this.robotStateInfoProvider = robotStateInfoProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector
   * interface, so callers need not depend on this concrete class.
   */
  public static MembersInjector<SettingActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AudioControlInfo> audioControlInfoProvider,
      Provider<SettingPresenter> mPresenterProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<RobotStateInfo> robotStateInfoProvider) {
    return new SettingActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        audioControlInfoProvider,
        mPresenterProvider,
        dataRepositoryClientProvider,
        robotStateInfoProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null activity is rejected before any provider is called, so a failed call has no side
    // effects on the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    ((BaseActivity) instance).albumInfo = albumInfoProvider.get();
    // The casts above write the fields as declared on BaseActivity. The plain assignments from
    // here on write the fields visible through SettingActivity, which are separate fields if
    // SettingActivity redeclares them. Every line calls get() again, so albumInfo, myRobotInfo and
    // mySelfInfo are each fetched twice. Both copies hold the same object only if the provider
    // returns a shared instance.
    instance.audioControlInfo = audioControlInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    // No assignment here reads another field, so the order only decides the order of the provider
    // calls.
    instance.mPresenter = mPresenterProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.robotStateInfo = robotStateInfoProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters write only the SettingActivity-typed field, never
   * the BaseActivity copy, and call the given provider exactly once.
   */
  public static void injectAudioControlInfo(
      SettingActivity instance, Provider<AudioControlInfo> audioControlInfoProvider) {
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  public static void injectAlbumInfo(
      SettingActivity instance, Provider<AlbumInfo> albumInfoProvider) {
    instance.albumInfo = albumInfoProvider.get();
  }

  public static void injectMyRobotInfo(
      SettingActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      SettingActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMPresenter(
      SettingActivity instance, Provider<SettingPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectDataRepositoryClient(
      SettingActivity instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectRobotStateInfo(
      SettingActivity instance, Provider<RobotStateInfo> robotStateInfoProvider) {
    instance.robotStateInfo = robotStateInfoProvider.get();
  }
}
