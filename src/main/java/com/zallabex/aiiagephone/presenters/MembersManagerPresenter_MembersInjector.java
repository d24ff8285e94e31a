/*
 * Fills the dataRepositoryClient and myRobotInfo fields of a MembersManagerPresenter from Dagger
 * providers. create or the constructor stores the providers, and injectMembers rejects a null
 * target before assigning one value from each provider. The two static inject methods each set one
 * field from a provider the caller passes in.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class MembersManagerPresenter_MembersInjector implements MembersInjector<MembersManagerPresenter> {
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  public MembersManagerPresenter_MembersInjector(Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<MyRobotInfo> myRobotInfoProvider) {  
    // These asserts only check when assertions are enabled; a null provider otherwise fails later,
    // at get().
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
  }

  public static MembersInjector<MembersManagerPresenter> create(Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<MyRobotInfo> myRobotInfoProvider) {  
      return new MembersManagerPresenter_MembersInjector(dataRepositoryClientProvider, myRobotInfoProvider);
  }

  @Override
  public void injectMembers(MembersManagerPresenter instance) {  
    // Thrown before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  /**
   * No null check on the instance here, unlike injectMembers.
   */
  public static void injectDataRepositoryClient(MembersManagerPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMyRobotInfo(MembersManagerPresenter instance, Provider<MyRobotInfo> myRobotInfoProvider) {  
    instance.myRobotInfo = myRobotInfoProvider.get();
  }
}
