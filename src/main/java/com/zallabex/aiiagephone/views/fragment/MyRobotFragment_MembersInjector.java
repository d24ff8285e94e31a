/*
 * Fills MyRobotFragment's single injected field, mySelfInfo, by calling get on the stored provider
 * each time injectMembers runs. A null fragment throws NullPointerException before the field is
 * touched, and injectMySelfInfo sets the same field from a provider given directly.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRobotFragment_MembersInjector implements MembersInjector<MyRobotFragment> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  public MyRobotFragment_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider) {
    // Checked only when JVM assertions are enabled.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<MyRobotFragment> create(Provider<MySelfInfo> mySelfInfoProvider) {
    return new MyRobotFragment_MembersInjector(mySelfInfoProvider);
  }

  @Override
  public void injectMembers(MyRobotFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMySelfInfo(
      MyRobotFragment instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
