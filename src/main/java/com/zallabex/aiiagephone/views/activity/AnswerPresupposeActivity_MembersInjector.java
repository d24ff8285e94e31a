/*
 * Fills an AnswerPresupposeActivity's injected fields from four Dagger providers: the three shared
 * data objects and the screen's presenter. A component gets an instance through create and calls
 * injectMembers once the activity exists. injectAnswerPresupposePresenter sets only the presenter
 * field.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.AnswerPresupposePresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswerPresupposeActivity_MembersInjector implements MembersInjector<AnswerPresupposeActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<AlbumInfo> albumInfoProvider;
  private final Provider<AnswerPresupposePresenter> answerPresupposePresenterProvider;

  /**
   * Each provider must be non-null. The asserts check this only when the JVM runs with assertions
   * enabled; otherwise a null shows up later, when injectMembers calls get on it.
   */
  public AnswerPresupposeActivity_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AnswerPresupposePresenter> answerPresupposePresenterProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert answerPresupposePresenterProvider != null;
    this.answerPresupposePresenterProvider = answerPresupposePresenterProvider;
  }

  /**
   * Static factory that takes the same arguments in the same order as the constructor.
   */
  public static MembersInjector<AnswerPresupposeActivity> create(Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider, Provider<AlbumInfo> albumInfoProvider, Provider<AnswerPresupposePresenter> answerPresupposePresenterProvider) {  
      return new AnswerPresupposeActivity_MembersInjector(mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, answerPresupposePresenterProvider);
  }

  @Override
  public void injectMembers(AnswerPresupposeActivity instance) {
    // A null activity is rejected before any field is assigned, so no activity is left
    // half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get call, so whether activities share one object or receive fresh
    // ones depends on how each provider is scoped.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.answerPresupposePresenter = answerPresupposePresenterProvider.get();
  }

  /**
   * Calls the provider once and sets only the presenter. Unlike injectMembers, it does not check
   * instance for null.
   */
  public static void injectAnswerPresupposePresenter(AnswerPresupposeActivity instance, Provider<AnswerPresupposePresenter> answerPresupposePresenterProvider) {
    instance.answerPresupposePresenter = answerPresupposePresenterProvider.get();
  }
}
