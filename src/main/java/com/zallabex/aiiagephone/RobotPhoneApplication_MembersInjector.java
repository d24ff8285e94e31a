/*
 * Fills four fields of a RobotPhoneApplication from providers: self info, robot info, the message
 * receive center and the global event handler center. create simply wraps the constructor.
 * injectMembers pulls one object from each provider at call time and assigns them in the order the
 * fields are declared. The static inject methods do the same for a single field, so a caller can
 * set one dependency on its own.
 */
package com.zallabex.aiiagephone;

import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobotPhoneApplication_MembersInjector implements MembersInjector<RobotPhoneApplication> {
  private final Provider<MySelfInfo> mySelfInfoProvider;

  private final Provider<MyRobotInfo> myRobotInfoProvider;

  private final Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider;

  private final Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider;

  public RobotPhoneApplication_MembersInjector(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider surfaces later
    // as a NullPointerException inside injectMembers.
    assert mySelfInfoProvider != null;
    this.mySelfInfoProvider = mySelfInfoProvider;
    assert myRobotInfoProvider != null;
    this.myRobotInfoProvider = myRobotInfoProvider;
    assert msgRecvCenterProvider != null;
    this.msgRecvCenterProvider = msgRecvCenterProvider;
    assert globalEventHandlerCenterProvider != null;
    this.globalEventHandlerCenterProvider = globalEventHandlerCenterProvider;
  }

  public static MembersInjector<RobotPhoneApplication> create(
      Provider<MySelfInfo> mySelfInfoProvider,
      Provider<MyRobotInfo> myRobotInfoProvider,
      Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider,
      Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    return new RobotPhoneApplication_MembersInjector(
        mySelfInfoProvider, myRobotInfoProvider, msgRecvCenterProvider, globalEventHandlerCenterProvider);
  }

  @Override
  public void injectMembers(RobotPhoneApplication instance) {
    // A null target is rejected before any provider is queried, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call asks the provider again; whether the same object comes back depends on how
    // that provider is scoped.
    instance.mySelfInfo = mySelfInfoProvider.get();
    instance.myRobotInfo = myRobotInfoProvider.get();
    instance.msgRecvCenter = msgRecvCenterProvider.get();
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance, so a null instance fails with a
   * NullPointerException at the assignment.
   */
  public static void injectMySelfInfo(RobotPhoneApplication instance, Provider<MySelfInfo> mySelfInfoProvider) {
    instance.mySelfInfo = mySelfInfoProvider.get();
  }

  public static void injectMyRobotInfo(RobotPhoneApplication instance, Provider<MyRobotInfo> myRobotInfoProvider) {
    instance.myRobotInfo = myRobotInfoProvider.get();
  }

  public static void injectMsgRecvCenter(RobotPhoneApplication instance, Provider<CommunicateMsgRecvCenter> msgRecvCenterProvider) {
    instance.msgRecvCenter = msgRecvCenterProvider.get();
  }

  public static void injectGlobalEventHandlerCenter(RobotPhoneApplication instance, Provider<GlobalEventHandlerCenter> globalEventHandlerCenterProvider) {
    instance.globalEventHandlerCenter = globalEventHandlerCenterProvider.get();
  }
}
