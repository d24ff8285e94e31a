/*
 * Builds RobotStateInfo from five collaborators: a CommunicateMsgSendCenter, an RxBus, a Context,
 * a MySelfInfo and a MyRobotInfo. Each one comes from its own Provider. get resolves all five
 * before handing them to ApplicationModule.provideRobotStateInfo. The factory keeps the module and
 * provider references it was built with and stores no result, so every get produces whatever the
 * module method returns at that moment.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRobotStateInfoFactory implements Factory<RobotStateInfo> {
  private final ApplicationModule module;
  private final Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider;
  private final Provider<RxBus> rxBusProvider;
  private final Provider<Context> contextProvider;
  private final Provider<MySelfInfo> mySelfInfoProvider;
  private final Provider<MyRobotInfo> myRobotInfoProvider;

  /**
   * Each provider is stored as given. The asserts only fire when Java assertions are enabled, so a
   * null provider otherwise shows up as a NullPointerException inside get.
   */
  public ApplicationModule_ProvideRobotStateInfoFactory(ApplicationModule module, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<RxBus> rxBusProvider, Provider<Context> contextProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider) {  
    assert module != null;
    this.module = module;
    assert communicateMsgSendCenterProvider != null;
    this.communicateMsgSendCenterProvider = communicateMsgSendCenterProvider;
    assert rxBusProvider != null;
    this.rxBusProvider = rxBusProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
  }

  @Override
  public RobotStateInfo get() {  
    // Java evaluates arguments left to right, so the providers are called in order (sender, bus,
    // context, self info, robot info), and any side effects of those get calls happen in that
    // order. A null module result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRobotStateInfo(communicateMsgSendCenterProvider.get(), rxBusProvider.get(), contextProvider.get(), mySelfInfoProvider.get(), myRobotInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RobotStateInfo> create(ApplicationModule module, Provider<CommunicateMsgSendCenter> communicateMsgSendCenterProvider, Provider<RxBus> rxBusProvider, Provider<Context> contextProvider, Provider<MySelfInfo> mySelfInfoProvider, Provider<MyRobotInfo> myRobotInfoProvider) {  
    return new ApplicationModule_ProvideRobotStateInfoFactory(module, communicateMsgSendCenterProvider, rxBusProvider, contextProvider, mySelfInfoProvider, myRobotInfoProvider);
  }
}
