/*
 * Fills the two injected fields of GroupManageConversation from javax.inject providers:
 * injectMembers sets both, the static helpers set one field each from a given provider, and create
 * builds the injector itself.
 */
package com.zallabex.aiiagephone.modle.data;

import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupManageConversation_MembersInjector
    implements MembersInjector<GroupManageConversation> {
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;

  public GroupManageConversation_MembersInjector(
      Provider<MyRobotInfo> myRobotInfoProvider, Provider<MySelfInfo> mySelfInfoProvider) {
    // These non-null checks only run when Java assertions are enabled.
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<GroupManageConversation> create(
      Provider<MyRobotInfo> myRobotInfoProvider, Provider<MySelfInfo> mySelfInfoProvider) {
    return new GroupManageConversation_MembersInjector(myRobotInfoProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(GroupManageConversation instance) {
    // A null target fails fast with a message; each call asks the providers again, so the fields
    // get whatever they return at that moment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(
      GroupManageConversation instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMySelfInfo(
      GroupManageConversation instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
