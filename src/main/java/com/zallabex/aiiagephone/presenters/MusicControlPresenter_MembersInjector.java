/*
 * Fills the @Inject fields of a MusicControlPresenter from six providers given at construction.
 * injectMembers rejects a null instance and then sets all six fields in one pass. Each static
 * inject method sets one field from a provider passed in on that call. The fields are assigned
 * directly, so they have to stay non-private and the presenter has to stay in this package.
 */
package com.zallabex.aiiagephone.presenters;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicControlPresenter_MembersInjector implements MembersInjector<MusicControlPresenter> {
  private final Provider<AudioControlInfo> audioControlInfoProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled. Otherwise a
   * null provider shows up as a NullPointerException at the first injection.
   */
  public MusicControlPresenter_MembersInjector(Provider<AudioControlInfo> audioControlInfoProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<Context> contextProvider, Provider<RxBus> rxBusProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {  
    assert audioControlInfoProvider != null;
    this.audioControlInfoProvider = audioControlInfoProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert dataRepositoryClientProvider != null;
    this.dataRepositoryClientProvider = dataRepositoryClientProvider;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
  }

  /**
   * A static way to build the injector, returned through the MembersInjector interface.
   */
  public static MembersInjector<MusicControlPresenter> create(Provider<AudioControlInfo> audioControlInfoProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<Context> contextProvider, Provider<RxBus> rxBusProvider, Provider<DataRepositoryClient> dataRepositoryClientProvider, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {  
      return new MusicControlPresenter_MembersInjector(audioControlInfoProvider, mySelfInfoProvider, contextProvider, rxBusProvider, dataRepositoryClientProvider, communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(MusicControlPresenter instance) {  
    // The explicit check gives a clear message, instead of a bare failure at the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field on every injection, so whether two presenters share an object
    // depends on how each provider is scoped. This runs after the constructor, and initPresenter
    // must come after it because regRxbus uses rxBus.
    instance.audioControlInfo = audioControlInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.context = contextProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Unlike injectMembers, these single-field setters do not check the instance for null. A null
   * instance throws NullPointerException at the assignment, and a null provider throws it at
   * get().
   */
  public static void injectAudioControlInfo(MusicControlPresenter instance, Provider<AudioControlInfo> audioControlInfoProvider) {  
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  public static void injectMySelfInfo(MusicControlPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {  
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectContext(MusicControlPresenter instance, Provider<Context> contextProvider) {  
    instance.context = contextProvider.get();
  }

  public static void injectRxBus(MusicControlPresenter instance, Provider<RxBus> rxBusProvider) {  
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectDataRepositoryClient(MusicControlPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {  
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(MusicControlPresenter instance, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {  
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
