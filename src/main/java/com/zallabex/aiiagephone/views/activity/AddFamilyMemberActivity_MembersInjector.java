/*
 * Sets the activity's injected fields from four providers. mySelfInfo, myRobotInfo and albumInfo
 * are inherited fields; newMemberPresent is declared by the activity itself. Each injectMembers
 * call asks every provider afresh, so whether instances are shared depends on each provider's
 * scope.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AddNewMemberPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddFamilyMemberActivity_MembersInjector implements MembersInjector<AddFamilyMemberActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<AddNewMemberPresent> newMemberPresentProvider;

  /**
   * These Java asserts check only when assertions are enabled. Otherwise a null provider is stored
   * and fails only later, at get().
   */
  public AddFamilyMemberActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AddNewMemberPresent> newMemberPresentProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert newMemberPresentProvider != null;
    this.newMemberPresentProvider = newMemberPresentProvider;
  }

  public static MembersInjector<AddFamilyMemberActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AddNewMemberPresent> newMemberPresentProvider) {  
      return new AddFamilyMemberActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, newMemberPresentProvider);
  }

  @Override
  public void injectMembers(AddFamilyMemberActivity instance) {  
    // A null activity is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three inherited fields are written first, then the activity's own presenter.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.newMemberPresent = newMemberPresentProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other three untouched.
   */
  public static void injectNewMemberPresent(AddFamilyMemberActivity instance,
      Provider<AddNewMemberPresent> newMemberPresentProvider) {
    instance.newMemberPresent = newMemberPresentProvider.get();
  }
}
