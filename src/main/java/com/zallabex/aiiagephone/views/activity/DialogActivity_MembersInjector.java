/*
 * Holds one Provider for each injected field of DialogActivity and, in injectMembers, takes a
 * value from each one and writes it into the matching field of the given activity. Besides the
 * three fields DialogActivity declares, it also fills mySelfInfo, myRobotInfo and albumInfo, which
 * the activity inherits. The static helpers each set a single field from a supplied Provider,
 * without the null check that injectMembers performs.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.DialogPresenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.UpdataInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogActivity_MembersInjector implements MembersInjector<DialogActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<UpdataInfo> updataInfoProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<DialogPresenter> dialogPresenterProvider;

  /**
   * The asserts reject null providers only when Java assertions are enabled; otherwise a null
   * provider is stored and fails later at get().
   */
  public DialogActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert updataInfoProvider != null;
    this.updataInfoProvider = updataInfoProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert dialogPresenterProvider != null;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  /**
   * Factory that forwards its six providers, in the same order, to the constructor.
   */
  public static MembersInjector<DialogActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<UpdataInfo> updataInfoProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    return new DialogActivity_MembersInjector(
        mySelfInfoProvider,
        myRobotInfoProvider,
        albumInfoProvider,
        updataInfoProvider,
        communicateMsgSendCenterProvider,
        dialogPresenterProvider);
  }

  /**
   * Calls get() on every provider each time, so each injection receives whatever that provider
   * returns at that moment. A null instance throws NullPointerException before any field is
   * written.
   */
  @Override
  public void injectMembers(DialogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These first three fields are inherited by DialogActivity and are filled here as well;
    // mySelfInfo is the one the alarm dialog uses.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.updataInfo = updataInfoProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
    instance.dialogPresenter = dialogPresenterProvider.get();
  }

  /**
   * Sets only updataInfo; unlike injectMembers there is no null check, so a null instance fails on
   * the field write.
   */
  public static void injectUpdataInfo(
      DialogActivity instance, Provider<UpdataInfo> updataInfoProvider) {
    instance.updataInfo = updataInfoProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      DialogActivity instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  public static void injectDialogPresenter(
      DialogActivity instance, Provider<DialogPresenter> dialogPresenterProvider) {
    instance.dialogPresenter = dialogPresenterProvider.get();
  }
}
