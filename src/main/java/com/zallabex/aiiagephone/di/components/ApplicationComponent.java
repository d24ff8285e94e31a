/*
 * Defines the application-wide Dagger graph from ApplicationModule under @Singleton, so each
 * singleton-scoped binding exists once per instance of this component. Each provision method
 * exposes one shared object to components that declare ApplicationComponent as a dependency.
 * DaggerAddFamilyMemberComponent, for example, reads mySelfInfo(), myRobotInfo(), albumInfo() and
 * dataRepositoryClient() through such methods and rejects a null result.
 */
package com.zallabex.aiiagephone.di.components;

import android.content.Context;

import com.zallabex.aiiagephone.di.modules.ApplicationModule;
import com.zallabex.aiiagephone.helper.AuthHelper;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.aiiagephone.helper.MyCameraManager;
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
import com.zallabex.data.repository.repository.DataRepositoryClient;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */
@Singleton // Constraints this component to one-per-application or unscoped bindings.
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    //Exposed to sub-graphs.
    Context context();

    /**
     * Dependent components see only what these provision methods declare, so a new
     * ApplicationModule binding that an activity graph needs must also be added here.
     */
    MyCameraManager myCameraManager();

    MySelfInfo mySelfInfo();

    MyRobotInfo myRobotInfo();

    AlbumInfo albumInfo();

    AuthHelper loginHelper();

    DataRepositoryClient dataRepositoryClient();

    CommunicateMsgSendCenter communicateMsgCenter();

    CommunicateMsgRecvCenter communicateMsgRecvCenter();

    RobotStateInfo robotStateInfo();

    OssBaseInteraction ossPictureInteraction();

    AudioControlInfo audioControlInfo();

    RxBus rxbus();

    UpdataInfo updataInfo();

    MyMediaPlayerAndVibratorManager myMediaPlayerAndVibratorManager();

    GlobalEventHandlerCenter globalEventHandlerCenter();

    AlarmVoiceInfo alarmVoiceInfo();

}
