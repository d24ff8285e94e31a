/*
 * Dagger module that holds the application instance and supplies app-wide singletons to a
 * component. Interface types are bound to injected concrete classes: DataRepositoryClient,
 * OssBaseInteraction, the message send and receive centers, and AuthHelper. The info and manager
 * objects are built here from the application Context. Some bindings feed others: the RxBus, send
 * center, MySelfInfo and UpdataInfo returned here are the arguments Dagger passes to
 * GlobalEventHandlerCenter and RobotStateInfo. Because these bindings are Singleton-scoped, those
 * consumers share the same instances within one component.
 */
package com.zallabex.aiiagephone.di.modules;

import android.content.Context;

import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.helper.MyCameraManager;
import com.zallabex.aiiagephone.helper.netbase.NIMAuthHelper;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgRecvCenter;
import com.zallabex.aiiagephone.msgcenter.netbase.NimCommunicateMsgSendCenter;
import com.zallabex.common.utils.rxbus.RxBus;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.communication.CommunicateMsgSendCenter;
import com.zallabex.data.entities.AlarmVoiceInfo;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.AudioControlInfo;
import com.zallabex.data.entities.MyMediaPlayerAndVibratorManager;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.entities.RobotStateInfo;
import com.zallabex.data.entities.UpdataInfo;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;
import com.zallabex.data.repository.datainteraction.OssPictureInteraction;
import com.zallabex.data.repository.repository.DataRepositoryClient;
import com.zallabex.data.repository.repository.DataRepositoryClientIns;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application 提供的类
 */
@Module
public class ApplicationModule {

    /**
     * This is the only state. The constructor sets it once, and it is returned as the Context, so
     * every Context injected from this module is the application itself rather than an activity.
     */
    private final RobotPhoneApplication application;
    public ApplicationModule(RobotPhoneApplication application) { this.application = application; }

    @Provides
    @Singleton
    Context provideApplicationContext() {return this.application;}

    /**
     * A new bus is made here. The Singleton scope then gives every consumer in the component that
     * one instance, including UpdataInfo, GlobalEventHandlerCenter and RobotStateInfo.
     */
    @Provides
    @Singleton
    RxBus provideExBus(){
        return new RxBus();
    }
    /**
     * This only rebinds a type: a request for the interface gets whatever instance Dagger builds
     * for DataRepositoryClientIns.
     */
    @Provides
    @Singleton
    DataRepositoryClient provideDataRepositoryClient(DataRepositoryClientIns clientIns){
        return clientIns;
    }
    @Provides @Singleton
    OssBaseInteraction provideOssPictureInteraction(OssPictureInteraction ossPictureInteraction){
        return ossPictureInteraction;
    }
    /**
     * GlobalEventHandlerCenter and RobotStateInfo receive the send center bound here, which is the
     * Nim implementation.
     */
    @Provides @Singleton
    CommunicateMsgSendCenter provideCommunicateMsgCente(NimCommunicateMsgSendCenter communicateMsgCenter){
        return communicateMsgCenter;
    }
    @Provides @Singleton
    CommunicateMsgRecvCenter provideCommunicateRecvMsgCenter(NimCommunicateMsgRecvCenter communicateMsgCenter){
        return communicateMsgCenter;
    }

    /**
     * The parameter order differs from the constructor's: the constructor takes the send center
     * first and the bus second. Any change must keep that mapping.
     */
    @Provides @Singleton
    GlobalEventHandlerCenter provideGlobalEventHandlerCenter(RxBus rxBus,
                                                             CommunicateMsgSendCenter communicateMsgSendCenter,
                                                             Context context,
                                                             MySelfInfo mySelfInfo,
                                                             UpdataInfo updataInfo) {
        return new GlobalEventHandlerCenter(communicateMsgSendCenter,rxBus,context,mySelfInfo,updataInfo);
    }

    @Provides @Singleton
    RobotStateInfo provideRobotStateInfo(CommunicateMsgSendCenter communicateMsgSendCenter,
                                         RxBus rxBus,
                                         Context context,
                                         MySelfInfo mySelfInfo,
                                         MyRobotInfo myRobotInfo) {
        return new RobotStateInfo(communicateMsgSendCenter,rxBus,context,mySelfInfo,myRobotInfo);
    }


    /**
     * UpdataInfo is a singleton, so the instance built here is also the one handed to
     * GlobalEventHandlerCenter.
     */
    @Provides @Singleton
    UpdataInfo provideUpdataInfo(Context context, RxBus rxBus) {
        return new UpdataInfo(context,rxBus);
    }


    @Provides @Singleton
    AudioControlInfo provideAudioControlInfo(Context context) {
        return new AudioControlInfo(context);
    }

    @Provides @Singleton
    MyCameraManager provideMyCameraManager(Context context) {
        return  new MyCameraManager(context);
    }


    @Provides @Singleton
    AuthHelper provideLoginHelper(NIMAuthHelper nimAuthHelper) {
        return nimAuthHelper;
    }

    /**
     * GlobalEventHandlerCenter and RobotStateInfo share one MySelfInfo through this binding.
     */
    @Provides @Singleton
    MySelfInfo provideMySelfInfo(Context context) {
        return new MySelfInfo(context);
    }

    @Provides @Singleton
    MyRobotInfo provideMyRobotInfo(Context context) {
        return new MyRobotInfo(context);
    }

    @Provides @Singleton
    AlbumInfo provideAlbumInfo(Context context) {
        return new AlbumInfo(context);
    }

    @Provides @Singleton
    AlarmVoiceInfo provideAlarmVoiceInfo(Context context) {
        return new AlarmVoiceInfo(context);
    }

    @Provides @Singleton
    MyMediaPlayerAndVibratorManager provideMyMediaPlayerAndVibratorManager(Context context) {
        return new MyMediaPlayerAndVibratorManager(context);
    }
}
