/*
 * Fills a RobotManagerViewActivity's injectable fields from six providers captured at
 * construction. create builds the injector, and injectMembers rejects a null activity, then
 * assigns every field by calling each provider's get(). mySelfInfo, myRobotInfo and albumInfo are
 * each assigned twice: once through a BaseActivity cast and once through the activity's own type,
 * which reaches a same-named field the activity declares, if there is one. Each static injectX
 * method sets one field on its own, with no null check.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.robotinfo.RobotManagerPresent;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotManagerViewActivity_MembersInjector implements MembersInjector<RobotManagerViewActivity>
{
  private final Provider<MySelfInfo> mySelfInfoProvider;
  
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  
  private final Provider<AlbumInfo> albumInfoProvider;
  
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  
  private final Provider<RobotManagerPresent> managerPresentProvider;
  
  private final Provider<RxBus> rxbusProvider;
  
  public RobotManagerViewActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<RobotManagerPresent> managerPresentProvider, Provider<RxBus> rxbusProvider)
  {
    // These null checks run only with assertions enabled; without them a null provider is stored
    // and fails later, at its first get() call.
    assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert (myRobotInfoProvider != null);
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert (albumInfoProvider != null);
    this.albumInfoProvider = albumInfoProvider;
    assert (dataRepositoryClientProvider != null);
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert (managerPresentProvider != null);
    this.managerPresentProvider = managerPresentProvider;
    assert (rxbusProvider != null);
    this.rxbusProvider = rxbusProvider;
  }
  
  public static MembersInjector<RobotManagerViewActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<RobotManagerPresent> managerPresentProvider, Provider<RxBus> rxbusProvider)
  {
    return new RobotManagerViewActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, dataRepositoryClientProvider, managerPresentProvider, rxbusProvider);
  }
  
  public void injectMembers(RobotManagerViewActivity instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = this.mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = this.myRobotInfoProvider.get();
    ((BaseActivity) instance).albumInfo = this.albumInfoProvider.get();
    // These get() calls are separate from the ones above, so the superclass and activity fields
    // share an instance only when the provider hands back the same object.
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    // The repository client, presenter and bus are each set once, only through the activity's
    // type.
    instance.dataRepositoryClient = this.dataRepositoryClientProvider.get();
    instance.managerPresent = this.managerPresentProvider.get();
    instance.myRobotInfo = this.myRobotInfoProvider.get();
    instance.albumInfo = this.albumInfoProvider.get();
    instance.rxbus = this.rxbusProvider.get();
  }
  
  /**
   * Sets mySelfInfo only through the activity's type. Unlike injectMembers, it does not also write
   * through a BaseActivity cast.
   */
  public static void injectMySelfInfo(RobotManagerViewActivity instance, Provider<MySelfInfo> mySelfInfoProvider)
  {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
  
  public static void injectMyRobotInfo(RobotManagerViewActivity instance, Provider<MyRobotInfo> myRobotInfoProvider)
  {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }
  
  public static void injectAlbumInfo(RobotManagerViewActivity instance, Provider<AlbumInfo> albumInfoProvider)
  {
    instance.albumInfo = albumInfoProvider.get();
  }
  
  public static void injectDataRepositoryClient(RobotManagerViewActivity instance, Provider<DataRepositoryClient> dataRepositoryClientProvider)
  {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }
  
  public static void injectManagerPresent(RobotManagerViewActivity instance, Provider<RobotManagerPresent> managerPresentProvider)
  {
    instance.managerPresent = managerPresentProvider.get();
  }
  
  public static void injectRxbus(RobotManagerViewActivity instance, Provider<RxBus> rxbusProvider)
  {
    instance.rxbus = rxbusProvider.get();
  }
}
