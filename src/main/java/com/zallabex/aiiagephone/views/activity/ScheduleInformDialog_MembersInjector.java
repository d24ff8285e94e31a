/*
 * Dagger members injector for ScheduleInformDialog. It sets three shared info fields and the
 * dialog's communicateMsgSendCenter, each from its own provider. Every injectMembers call pulls a
 * value from each provider, so provider scoping decides whether instances are shared. The static
 * helper sets only the send-center field.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScheduleInformDialog_MembersInjector implements MembersInjector<ScheduleInformDialog> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public ScheduleInformDialog_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider surfaces later at get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  public static MembersInjector<ScheduleInformDialog> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new ScheduleInformDialog_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(ScheduleInformDialog instance) {
    // A null instance is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Sets only communicateMsgSendCenter and leaves every other field unchanged.
   */
  public static void injectCommunicateMsgSendCenter(
      ScheduleInformDialog instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
