/*
 * Fills an AnswerSettingActivity's injected fields from four Dagger providers: the three data
 * objects declared in BaseActivity, the myRobotInfo field that the activity declares again, and
 * the presenter. create builds an instance for a component, and injectMembers fills an existing
 * activity. The two static helpers each set one of the subclass's own fields.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AnswerSettingPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerSettingActivity_MembersInjector implements MembersInjector<AnswerSettingActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<AnswerSettingPresenter> answerSettingPresenterProvider;

  /**
   * Each provider must be non-null. The asserts check this only when assertions are enabled at
   * runtime.
   */
  public AnswerSettingActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AnswerSettingPresenter> answerSettingPresenterProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert answerSettingPresenterProvider != null;
    this.answerSettingPresenterProvider = answerSettingPresenterProvider;
  }

  public static MembersInjector<AnswerSettingActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AnswerSettingPresenter> answerSettingPresenterProvider) {  
      return new AnswerSettingActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, answerSettingPresenterProvider);
  }

  @Override
  public void injectMembers(AnswerSettingActivity instance) {
    // A null activity is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
    ((BaseActivity) instance).myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.answerSettingPresenter = answerSettingPresenterProvider.get();
  }

  /**
   * Sets only the subclass's myRobotInfo, not the hidden base field, and does not check instance
   * for null.
   */
  public static void injectMyRobotInfo(AnswerSettingActivity instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  /**
   * Calls the provider once and sets only the presenter.
   */
  public static void injectAnswerSettingPresenter(AnswerSettingActivity instance, Provider<AnswerSettingPresenter> answerSettingPresenterProvider) {
    instance.answerSettingPresenter = answerSettingPresenterProvider.get();
  }
}
