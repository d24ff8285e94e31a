/*
 * Fills a RegisterSettingPasswordActivity's injectable fields from four providers given at
 * construction. create is the factory entry point. injectMembers is then called on an existing
 * activity and pulls one value from each provider per call, so injecting the same activity again
 * asks the providers anew. injectRegisterSettingPasswordPresenter sets only the presenter field,
 * and it skips the null check that injectMembers performs.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.RegisterSettingPasswordPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSettingPasswordActivity_MembersInjector implements MembersInjector<RegisterSettingPasswordActivity>
{
  private final Provider<MySelfInfo> mySelfInfoProvider;
  
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  
  private final Provider<AlbumInfo> albumInfoProvider;
  
  private final Provider<RegisterSettingPasswordPresenter> registerSettingPasswordPresenterProvider;
  
  public RegisterSettingPasswordActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<RegisterSettingPasswordPresenter> registerSettingPasswordPresenterProvider)
  {
    // These null checks run only when the JVM has assertions enabled; without them a null provider
    // is stored and surfaces only later, as a NullPointerException inside injectMembers.
    assert (mySelfInfoProvider != null);
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert (myRobotInfoProvider != null);
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert (albumInfoProvider != null);
    this.albumInfoProvider = albumInfoProvider;
    assert (registerSettingPasswordPresenterProvider != null);
    this.registerSettingPasswordPresenterProvider = registerSettingPasswordPresenterProvider;
  }
  
  public static MembersInjector<RegisterSettingPasswordActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<RegisterSettingPasswordPresenter> registerSettingPasswordPresenterProvider)
  {
    return new RegisterSettingPasswordActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, registerSettingPasswordPresenterProvider);
  }
  
  public void injectMembers(RegisterSettingPasswordActivity instance)
  {
    // A null activity is rejected up front with a descriptive message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in the constructor's provider order; whether each get() builds a new
    // object or returns a shared one depends on how that binding is scoped.
    instance.mySelfInfo = this.mySelfInfoProvider.get();
    instance.myRobotInfo = this.myRobotInfoProvider.get();
    instance.albumInfo = this.albumInfoProvider.get();
    instance.registerSettingPasswordPresenter = this.registerSettingPasswordPresenterProvider.get();
  }

  public static void injectRegisterSettingPasswordPresenter(RegisterSettingPasswordActivity instance, Provider<RegisterSettingPasswordPresenter> registerSettingPasswordPresenterProvider)
  {
    instance.registerSettingPasswordPresenter = registerSettingPasswordPresenterProvider.get();
  }
}
