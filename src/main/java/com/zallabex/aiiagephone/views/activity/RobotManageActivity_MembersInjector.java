/*
 * Fills a RobotManageActivity's injectable fields from four providers given at construction.
 * create is the factory, and injectMembers does the work on an existing activity. myRobotInfo is
 * written both through a BaseActivity cast and through the activity's own type. The static inject
 * methods each set one activity-typed field and skip the null check on instance.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.RobotManagePresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotManageActivity_MembersInjector implements MembersInjector<RobotManageActivity>
{
  private final Provider<MySelfInfo> mySelfInfoProvider;
  
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  
  private final Provider<AlbumInfo> albumInfoProvider;
  
  private final Provider<RobotManagePresenter> mPresenterProvider;
  
  public RobotManageActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<RobotManagePresenter> mPresenterProvider)
  {
    // These checks act only when the JVM has assertions enabled; otherwise a null provider is kept
    // until a get() call fails.
    assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert (myRobotInfoProvider != null);
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert (albumInfoProvider != null);
    this.albumInfoProvider = albumInfoProvider;
    assert (mPresenterProvider != null);
    this.mPresenterProvider = mPresenterProvider;
  }
  
  public static MembersInjector<RobotManageActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<RobotManagePresenter> mPresenterProvider)
  {
    return new RobotManageActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, mPresenterProvider);
  }
  
  public void injectMembers(RobotManageActivity instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = this.myRobotInfoProvider.get();
    instance.albumInfo = this.albumInfoProvider.get();
    instance.myRobotInfo = this.myRobotInfoProvider.get();
    instance.mPresenter = this.mPresenterProvider.get();
  }

  public static void injectMyRobotInfo(RobotManageActivity instance, Provider<MyRobotInfo> myRobotInfoProvider)
  {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMPresenter(RobotManageActivity instance, Provider<RobotManagePresenter> mPresenterProvider)
  {
    instance.mPresenter = mPresenterProvider.get();
  }
}
