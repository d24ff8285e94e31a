/*
 * Fills the six @Inject fields of StoryControlPresenter from Dagger providers. injectMembers sets
 * all of them in one call, taking a value from each provider's get. Each static inject method sets
 * a single field from the provider it is given. Instances come from create or the constructor,
 * which store the providers as given.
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

public final class StoryControlPresenter_MembersInjector
    implements MembersInjector<StoryControlPresenter> {
  private final Provider<AudioControlInfo> audioControlInfoProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<DataRepositoryClient> dataRepositoryClientProvider;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;

  public StoryControlPresenter_MembersInjector(
      Provider<AudioControlInfo> audioControlInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    // These asserts reject null providers only when Java assertions are enabled; otherwise a null
    // provider throws a NullPointerException at the first injection.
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

  public static MembersInjector<StoryControlPresenter> create(
      Provider<AudioControlInfo> audioControlInfoProvider,
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<Context> contextProvider,
      Provider<RxBus> rxBusProvider,
      Provider<DataRepositoryClient> dataRepositoryClientProvider,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    return new StoryControlPresenter_MembersInjector(
        audioControlInfoProvider,
        mySelfInfoProvider,
        contextProvider,
        rxBusProvider,
        dataRepositoryClientProvider,
        communicateMsgSendCenterProvider);
  }

  @Override
  public void injectMembers(StoryControlPresenter instance) {
    // A null target fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in declaration order; whether get returns a new or shared object depends
    // on each provider's binding.
    instance.audioControlInfo = audioControlInfoProvider.get();
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.context = contextProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }

  /**
   * Each static setter writes one field and leaves the other five untouched.
   */
  public static void injectAudioControlInfo(
      StoryControlPresenter instance, Provider<AudioControlInfo> audioControlInfoProvider) {
    instance.audioControlInfo = audioControlInfoProvider.get();
  }

  public static void injectMySelfInfo(
      StoryControlPresenter instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectContext(
      StoryControlPresenter instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRxBus(
      StoryControlPresenter instance, Provider<RxBus> rxBusProvider) {
    instance.rxBus = rxBusProvider.get();
  }

  public static void injectDataRepositoryClient(
      StoryControlPresenter instance, Provider<DataRepositoryClient> dataRepositoryClientProvider) {
    instance.dataRepositoryClient = dataRepositoryClientProvider.get();
  }

  public static void injectCommunicateMsgSendCenter(
      StoryControlPresenter instance,
      Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider) {
    instance.communicateMsgSendCenter = communicateMsgSendCenterProvider.get();
  }
}
