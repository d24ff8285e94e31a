/*
 * Dagger members injector that fills the mySelfInfo field of an already-built
 * OssPictureInteraction from a Provider. injectMembers rejects a null instance with a
 * NullPointerException. The static injectMySelfInfo sets the same field for a caller-supplied
 * provider.
 */
package com.zallabex.data.repository.datainteraction;

import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OssPictureInteraction_MembersInjector implements MembersInjector<OssPictureInteraction> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  public OssPictureInteraction_MembersInjector(Provider<MySelfInfo> mySelfInfoProvider) {  
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
  }

  public static MembersInjector<OssPictureInteraction> create(Provider<MySelfInfo> mySelfInfoProvider) {
      return new OssPictureInteraction_MembersInjector(mySelfInfoProvider);
  }  

  @Override
  public void injectMembers(OssPictureInteraction instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new Provider.get() is made on each injection, so the MySelfInfo scope depends on the
    // provider it is given.
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMySelfInfo(OssPictureInteraction instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }
}
