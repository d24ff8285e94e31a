/*
 * Fills the injectable fields of an AddMemberValidateActivity from four Dagger providers. The
 * constructor or create stores the providers, and injectMembers asks each one for a value and
 * assigns it. injectCommunicateMsgSendCenter sets just the message sender from a provider the
 * caller passes in.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMemberValidateActivity_MembersInjector
    implements MembersInjector<AddMemberValidateActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public AddMemberValidateActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // The null checks here are Java asserts, so they do nothing unless assertions are enabled at
    // run time.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<AddMemberValidateActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new AddMemberValidateActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(AddMemberValidateActivity instance) {
    // The activity is checked before any provider is called, so a null target causes no side
    // effects in the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three inherited fields are assigned first and the screen's own sender last, each with
    // exactly one get() call.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * This helper replaces only communicateMsgSendCenter and does not check instance for null.
   */
  public static void injectCommunicateMsgSendCenter(
      AddMemberValidateActivity instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
