/*
 * Starts the process-wide services. onCreate records the singleton, builds the Dagger
 * ApplicationComponent and injects the four @Inject fields, then takes the OSS picture client from
 * that component and initialises it, and last starts the message listener and the global event
 * handler. The order matters because the component and the injected fields are null until
 * initializeInjector has run. Other code reaches the component and the OSS client through the
 * static getInstance().
 */
package com.zallabex.aiiagephone;

import android.app.Application;

import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.di.components.DaggerApplicationComponent;
import com.zallabex.aiiagephone.di.modules.ApplicationModule;
import com.zallabex.aiiagephone.helper.GlobalEventHandlerCenter;
import com.zallabex.data.communication.CommunicateMsgRecvCenter;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;
import com.zallabex.data.repository.datainteraction.OssBaseInteraction;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The application: builds the application-wide component, injects itself, and starts what lives
 * for the whole process: the incoming-message listener, the global event handler (incoming calls,
 * update prompts) and the OSS picture client.
 */
public class RobotPhoneApplication extends Application {

    /**
     * Null until onCreate runs; Android creates one Application per process, so this holds that
     * one object afterwards.
     */
    private static RobotPhoneApplication instance;

    /**
     * Built once in initializeInjector; activity components that depend on ApplicationComponent
     * are created from this instance.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Taken from the component and initialised in onCreate; null before that.
     */
    private OssBaseInteraction ossBaseInteraction;

    /**
     * True while the incoming-call screen is open (CallinActivity sets and clears it).
     */
    private volatile boolean bCallin = false;

    /**
     * Written directly by RobotPhoneApplication_MembersInjector in the same package.
     */
    @Inject
    MySelfInfo mySelfInfo;
    @Inject
    MyRobotInfo myRobotInfo;
    @Inject
    CommunicateMsgRecvCenter msgRecvCenter;
    @Inject
    GlobalEventHandlerCenter globalEventHandlerCenter;

    /**
     * Returns null if called before onCreate has run.
     */
    public static RobotPhoneApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before injection so that code run during the steps below and calling getInstance()
        // gets this object rather than null.
        instance = this;
        // Must come before the OSS and listener steps, which read the component and the injected
        // fields.
        initializeInjector();

        // OSS 图片服务
        ossBaseInteraction = applicationComponent.ossPictureInteraction();
        // The OSS client is initialised with the application context, not with an activity.
        ossBaseInteraction.InitOss(this);

        // 云信消息监听与全局事件（来电、升级提示）
        msgRecvCenter.startListen();
        // Runs after the listener has started, with every injected field already set.
        globalEventHandlerCenter.init();
    }

    /**
     * The component exposes the four bindings the application's injector takes.
     */
    private void initializeInjector() {
        // ApplicationModule receives this application, so its Context binding is this object.
        final ApplicationComponent component = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        this.applicationComponent = component;
        // Each anonymous Provider calls a component accessor only when the injector calls get(),
        // so values come from the component that was just built.
        RobotPhoneApplication_MembersInjector.create(
                new Provider<MySelfInfo>() {
                    @Override
                    public MySelfInfo get() {
                        return component.mySelfInfo();
                    }
                },
                new Provider<MyRobotInfo>() {
                    @Override
                    public MyRobotInfo get() {
                        return component.myRobotInfo();
                    }
                },
                new Provider<CommunicateMsgRecvCenter>() {
                    @Override
                    public CommunicateMsgRecvCenter get() {
                        return component.communicateMsgRecvCenter();
                    }
                },
                new Provider<GlobalEventHandlerCenter>() {
                    @Override
                    public GlobalEventHandlerCenter get() {
                        return component.globalEventHandlerCenter();
                    }
                }).injectMembers(this);
    }

    /**
     * Null before onCreate; per-activity components need it as their dependency.
     */
    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * Returns null before onCreate.
     */
    public OssBaseInteraction getOssBaseInteraction() {
        return ossBaseInteraction;
    }

    /**
     * Written through a volatile field, so a change is seen by other threads that read it.
     */
    public void setbCallin(boolean bCallin) {
        this.bCallin = bCallin;
    }
}
