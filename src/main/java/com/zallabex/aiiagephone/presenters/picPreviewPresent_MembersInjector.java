/*
 * Fills the three injected fields of a picPreviewPresent from Providers held since construction.
 * injectMembers assigns all three at once; the static inject methods each set one field for
 * callers that supply their own Provider. Each assignment calls get on its Provider, so whether
 * presenters share an object depends on that Provider.
 */
package com.zallabex.aiiagephone.presenters;

import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class picPreviewPresent_MembersInjector implements MembersInjector<picPreviewPresent> {
  private final Provider<OssBaseInteraction> ossBaseInteractionProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;

  public picPreviewPresent_MembersInjector(Provider<OssBaseInteraction> ossBaseInteractionProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<MySelfInfo> mySelfInfoProvider) {  
    // These asserts check only when JVM assertions are enabled; otherwise a null Provider shows up
    // later as a NullPointerException inside injectMembers.
    assert ossBaseInteractionProvider != null;
    this.ossBaseInteractionProvider = ossBaseInteractionProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<picPreviewPresent> create(Provider<OssBaseInteraction> ossBaseInteractionProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<MySelfInfo> mySelfInfoProvider) {  
      return new picPreviewPresent_MembersInjector(ossBaseInteractionProvider, dataRepositoryClientProvider, mySelfInfoProvider);
  }

  @Override
  public void injectMembers(picPreviewPresent instance) {  
    // A null instance fails here with an explicit message instead of at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this fixed order, with one get per field per call.
    instance.ossBaseInteraction = ossBaseInteractionProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null.
   */
  public static void injectOssBaseInteraction(picPreviewPresent instance, Provider<OssBaseInteraction> ossBaseInteractionProvider) {  
    instance.ossBaseInteraction = ossBaseInteractionProvider.get();
  }

  public static void injectDataRepositoryClient(picPreviewPresent instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectMySelfInfo(picPreviewPresent instance, Provider<MySelfInfo> mySelfInfoProvider) {  
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
