/*
 * Fills the confirmation screen's fields from three providers on each injectMembers call. It
 * writes the inherited mySelfInfo, myRobotInfo and albumInfo, plus the activity's own myRobotInfo.
 * The two myRobotInfo fields get separate get() calls, so they hold the same object only if the
 * provider returns one instance each time.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberNextActivity_MembersInjector implements MembersInjector<AddMemberNextActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;

  /**
   * The asserts run only when Java assertions are enabled; otherwise a null provider fails later,
   * at get().
   */
  public AddMemberNextActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
  }

  public static MembersInjector<AddMemberNextActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider) {  
      return new AddMemberNextActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider);
  }

  @Override
  public void injectMembers(AddMemberNextActivity instance) {  
    // Rejects a null activity before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    // the activity's own myRobotInfo hides the base class field, so both are set
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  /**
   * Sets only the activity's own myRobotInfo, not the base-class field of the same name.
   */
  public static void injectMyRobotInfo(AddMemberNextActivity instance,
      Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }
}
