/*
 * Fills EditScheduleActivity's injected fields from Dagger providers. The constructor, or create,
 * stores one provider per field. injectMembers then asks each provider for a value and writes it
 * into the matching field. The fields are the three shared with EditAlarmActivity_MembersInjector,
 * plus communicateMsgSendCenter and presenter. The static inject methods each set a single field.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.EditSchedulePresenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditScheduleActivity_MembersInjector
    implements MembersInjector<EditScheduleActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  private final Provider<EditSchedulePresenter> presenterProvider;

  public EditScheduleActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<EditSchedulePresenter> presenterProvider) {
    // With assertions disabled these checks do nothing, and a null provider shows up only as a
    // NullPointerException inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditScheduleActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<EditSchedulePresenter> presenterProvider) {
    // create returns a new injector holding the same providers, passed in the same order as the
    // constructor's parameters.
    return new EditScheduleActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        communicateMsgSendCenterProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(EditScheduleActivity instance) {
    // Rejects a null activity before touching any provider, so no get() runs for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in field order, so a provider that throws leaves the later fields unset.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * These helpers call get() once and overwrite just one field, leaving the other four as they
   * were.
   */
  public static void injectCommunicateMsgSendCenter(
      EditScheduleActivity instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectPresenter(
      EditScheduleActivity instance, Provider<EditSchedulePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
