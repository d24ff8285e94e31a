/*
 * Fills the injectable fields of an AddMemberNoRegistActivty from four Dagger providers. The
 * constructor or create stores the providers, and injectMembers then asks each one for a value and
 * writes it into the activity. The two static helpers set a single field from a provider the
 * caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AddNoRegisterPresent;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberNoRegistActivty_MembersInjector
    implements MembersInjector<AddMemberNoRegistActivty> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<AddNoRegisterPresent> presentProvider;

  public AddMemberNoRegistActivty_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AddNoRegisterPresent> presentProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its first get() call.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert presentProvider != null;
    this.presentProvider = presentProvider;
  }

  public static MembersInjector<AddMemberNoRegistActivty> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<AddNoRegisterPresent> presentProvider) {
    return new AddMemberNoRegistActivty_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, presentProvider);
  }

  @Override
  public void injectMembers(AddMemberNoRegistActivty instance) {
    // A null activity is rejected here with a NullPointerException before any provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.present = presentProvider.get();
  }

  /**
   * The static helpers fill one field without touching the others, and they do not check instance,
   * so a null instance throws at the field write.
   */
  public static void injectMySelfInfo(
      AddMemberNoRegistActivty instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectPresent(
      AddMemberNoRegistActivty instance, Provider<AddNoRegisterPresent> presentProvider) {
    instance.present = presentProvider.get();
  }
}
