/*
 * Fills the two injected fields of a DiscoveryFragment from Dagger providers. injectMembers pulls
 * one value from each provider per call, so whether fragments share an instance depends on how
 * each provider is scoped. The static helpers set a single field in the same way.
 */
package com.zallabex.aiiagephone.views.fragment;

import com.zallabex.aiiagephone.presenters.DiscoveryPresenter;
import com.zallabex.data.entities.MyRobotInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
  private final Provider<MyRobotInfo> myRobotInfoProvider;
  private final Provider<DiscoveryPresenter> discoveryPresenterProvider;

  public DiscoveryFragment_MembersInjector(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider fails
    // later, when get is called on it.
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert discoveryPresenterProvider != null;
    this.discoveryPresenterProvider = discoveryPresenterProvider;
  }

  public static MembersInjector<DiscoveryFragment> create(
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    return new DiscoveryFragment_MembersInjector(myRobotInfoProvider, discoveryPresenterProvider);
  }

  @Override
  public void injectMembers(DiscoveryFragment instance) {
    // A null fragment is rejected up front rather than failing after one field has already been
    // set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.discoveryPresenter = discoveryPresenterProvider.get();
  }

  public static void injectMyRobotInfo(
      DiscoveryFragment instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectDiscoveryPresenter(
      DiscoveryFragment instance, Provider<DiscoveryPresenter> discoveryPresenterProvider) {
    instance.discoveryPresenter = discoveryPresenterProvider.get();
  }
}
