/*
 * Fills a ChatActivity's injected fields from four stored providers. The providers are fixed when
 * the injector is built. Each injectMembers call then takes one fresh value per provider, plus a
 * second mySelfInfo value. The static helpers assign mySelfInfo or presenter alone from a provider
 * supplied at the call.
 */
package com.zallabex.aiiagephone.views.activity;

import com.zallabex.aiiagephone.presenters.msgmgr.ChatPresenter;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<AlbumInfo> albumInfoProvider;

  private final Provider<ChatPresenter> presenterProvider;

  public ChatActivity_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<ChatPresenter> presenterProvider) {
    // Only checked when assertions are enabled; with them off a null provider is accepted here and
    // fails at its first get().
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert albumInfoProvider != null;
    this.albumInfoProvider = albumInfoProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<AlbumInfo> albumInfoProvider,
      Provider<ChatPresenter> presenterProvider) {
    return new ChatActivity_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, albumInfoProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // An explicit null check gives a clear message instead of a NullPointerException from the
    // first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.albumInfo = albumInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectMySelfInfo(
      ChatActivity instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * Replaces only the presenter, leaving every other field untouched.
   */
  public static void injectPresenter(
      ChatActivity instance, Provider<ChatPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
