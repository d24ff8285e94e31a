/*
 * Fills an InviteActivity's injected fields from Dagger providers: first the inherited user, robot
 * and album fields, then mPresenter, which onCreate hands the view and context. Each injectMembers
 * call asks every provider again, so whether instances are shared depends on the providers'
 * scoping.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.InvitePresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<InvitePresenter> mPresenterProvider;

  public InviteActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<InvitePresenter> mPresenterProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert mPresenterProvider != null;
    // These asserts check only when Java assertions are enabled, so a null provider may otherwise
    // surface later in injectMembers.
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<InvitePresenter> mPresenterProvider) {  
      return new InviteActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {  
    // A null activity is refused up front rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only mPresenter and leaves the inherited fields unchanged.
   */
  public static void injectMPresenter(InviteActivity instance, Provider<InvitePresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
