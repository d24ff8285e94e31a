/*
 * Fills the three injectable fields of DataRepositoryClientIns from Dagger providers.
 * injectMembers sets all three at once, and the static inject methods set one field each. The
 * fields are assigned directly, so they must stay accessible from this package.
 */
package com.zallabex.data.repository.repository;

import android.content.Context;

import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataRepositoryClientIns_MembersInjector
    implements MembersInjector<DataRepositoryClientIns> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<Context> contextProvider;

  public DataRepositoryClientIns_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<Context> contextProvider) {
    // Each assert runs only with assertions enabled, so by default null providers are not rejected
    // here.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<DataRepositoryClientIns> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<Context> contextProvider) {
    return new DataRepositoryClientIns_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, contextProvider);
  }

  @Override
  public void injectMembers(DataRepositoryClientIns instance) {
    // Rejecting null first gives an explicit message rather than a bare NullPointerException on
    // the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is asked anew on each injection, so an unscoped provider can hand two
    // instances different objects. Fields are written in the order self info, robot info, context.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check instance for null, so a null instance
   * throws NullPointerException on the assignment.
   */
  public static void injectMySelfInfo(
      DataRepositoryClientIns instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(
      DataRepositoryClientIns instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectContext(
      DataRepositoryClientIns instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
