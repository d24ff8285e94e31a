/*
 * Fills EditAlarmActivity's injected fields from Dagger providers. The constructor, or create,
 * stores one Provider per field. injectMembers then calls get() on each provider and assigns the
 * result to the matching field of the given activity. That includes editAlarmPresenter, the field
 * EditAlarmActivity.onCreate calls initPresenter on.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.EditAlarmPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAlarmActivity_MembersInjector
    implements MembersInjector<EditAlarmActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<EditAlarmPresenter> editAlarmPresenterProvider;

  public EditAlarmActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<EditAlarmPresenter> editAlarmPresenterProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails at the first injectMembers call.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert editAlarmPresenterProvider != null;
    this.editAlarmPresenterProvider = editAlarmPresenterProvider;
  }

  public static MembersInjector<EditAlarmActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<EditAlarmPresenter> editAlarmPresenterProvider) {
    return new EditAlarmActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, editAlarmPresenterProvider);
  }

  @Override
  public void injectMembers(EditAlarmActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from every provider; whether that yields a shared instance
    // depends on the provider's scope.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.editAlarmPresenter = editAlarmPresenterProvider.get();
  }

  /**
   * Sets only editAlarmPresenter, leaving the other three fields as they are.
   */
  public static void injectEditAlarmPresenter(
      EditAlarmActivity instance, Provider<EditAlarmPresenter> editAlarmPresenterProvider) {
    instance.editAlarmPresenter = editAlarmPresenterProvider.get();
  }
}
