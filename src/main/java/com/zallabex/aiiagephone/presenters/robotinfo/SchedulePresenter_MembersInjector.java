/*
 * Fills the two injected fields of a SchedulePresenter from Providers held since construction.
 * injectMembers sets dataRepositoryClient and then mySelfInfo, asking each Provider again on every
 * call. The static inject methods set one field each from a Provider passed in by the caller.
 * Direct field access works because this class is in the presenter's package and those fields are
 * package-private.
 */
package com.zallabex.aiiagephone.presenters.robotinfo;

import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulePresenter_MembersInjector
    implements MembersInjector<SchedulePresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MySelfInfo> mySelfInfoProvider;

  public SchedulePresenter_MembersInjector(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<SchedulePresenter> create(
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<MySelfInfo> mySelfInfoProvider) {
    return new SchedulePresenter_MembersInjector(
        dataRepositoryClientProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(SchedulePresenter instance) {
    // A null instance is rejected before either Provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check the instance for null, and it leaves the other field
   * untouched.
   */
  public static void injectDataRepositoryClient(
      SchedulePresenter instance,
      Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(
      SchedulePresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
