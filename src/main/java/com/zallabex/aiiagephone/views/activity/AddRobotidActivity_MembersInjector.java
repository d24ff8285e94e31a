/*
 * Fills the injectable fields of an AddRobotidActivity from four Dagger providers. The constructor
 * or create stores the providers, and injectMembers asks each one for a value and assigns it to
 * the activity, the presenter last. injectAddRobotIDPresent sets only the presenter from a
 * provider the caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.im.AddRobotIDPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRobotidActivity_MembersInjector
    implements MembersInjector<AddRobotidActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AddRobotIDPresent> addRobotIDPresentProvider;

  public AddRobotidActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AddRobotIDPresent> addRobotIDPresentProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider fails only when
    // get() is first called on it.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert addRobotIDPresentProvider != null;
    this.addRobotIDPresentProvider = addRobotIDPresentProvider;
  }

  public static MembersInjector<AddRobotidActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AddRobotIDPresent> addRobotIDPresentProvider) {
    return new AddRobotidActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, addRobotIDPresentProvider);
  }

  @Override
  public void injectMembers(AddRobotidActivity instance) {
    // The null check comes before any get() call, so no provider runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, so the providers decide whether the activity receives
    // new or shared objects.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.addRobotIDPresent = addRobotIDPresentProvider.get();
  }

  /**
   * This helper sets only addRobotIDPresent and does not check instance for null.
   */
  public static void injectAddRobotIDPresent(
      AddRobotidActivity instance, Provider<AddRobotIDPresent> addRobotIDPresentProvider) {
    instance.addRobotIDPresent = addRobotIDPresentProvider.get();
  }
}
