/*
 * Fills an InputRobotidActivity's injected fields from Dagger providers: three inherited fields
 * for user, robot and album data, then the activity's own presenter. The Dagger component's
 * inject(this), called from initializeInjector, hands the activity to injectMembers. Each call
 * asks every provider again, so whether objects are shared between injections depends on how the
 * providers are scoped.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.InputRobotidPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputRobotidActivity_MembersInjector implements MembersInjector<InputRobotidActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<InputRobotidPresenter> inputRobotidPresenterProvider;

  public InputRobotidActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<InputRobotidPresenter> inputRobotidPresenterProvider) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException in injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert inputRobotidPresenterProvider != null;
    this.inputRobotidPresenterProvider = inputRobotidPresenterProvider;
  }

  public static MembersInjector<InputRobotidActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<InputRobotidPresenter> inputRobotidPresenterProvider) {  
      return new InputRobotidActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, inputRobotidPresenterProvider);
  }

  @Override
  public void injectMembers(InputRobotidActivity instance) {  
    // A null activity is rejected at once rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.inputRobotidPresenter = inputRobotidPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the inherited fields as they are.
   */
  public static void injectInputRobotidPresenter(InputRobotidActivity instance, Provider<InputRobotidPresenter> inputRobotidPresenterProvider) {  
    instance.inputRobotidPresenter = inputRobotidPresenterProvider.get();
  }
}
