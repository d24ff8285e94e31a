/*
 * Abstract base activity that, in onCreate, builds a DaggerBaseAppCompatComponent and injects the
 * user, device and album cache objects into its three fields. The builder takes the
 * application-wide component, an ActivityModule wrapping this activity, and a fresh
 * BaseAppCompatModule. A subclass that calls super.onCreate before its own work can use those
 * fields straight afterwards. getApplicationComponent and getActivityModule are protected, so a
 * subclass can override them to change what goes into the builder.
 */
package com.zallabex.aiiagephone.views.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.di.components.BaseAppCompatComponent;
import com.zallabex.aiiagephone.di.components.DaggerBaseAppCompatComponent;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseAppCompatModule;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import javax.inject.Inject;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    @Inject
    MySelfInfo mySelfInfo; // 用户信息

    @Inject
    MyRobotInfo myRobotInfo; // 设备信息

    @Inject
    AlbumInfo albumInfo; //相册缓存信息


    /**
     * Assigned once per onCreate by initInjector and null before that.
     */
    private BaseAppCompatComponent userComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the application is attached and getApplication in
        // getApplicationComponent returns it.
        this.initInjector();
    }


    /**
     * 初始化依赖注入的内容
     */
    private void initInjector() {
        this.userComponent = DaggerBaseAppCompatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(this.getActivityModule())
                .baseAppCompatModule(new BaseAppCompatModule())
                .build();
        // Fills mySelfInfo, myRobotInfo and albumInfo; until this line they are null.
        userComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Get the Main Application component for dependency injection.
     *
     * @return {@link ApplicationComponent}
     */
    protected ApplicationComponent getApplicationComponent() {
        // Throws ClassCastException if the application class is not RobotPhoneApplication.
        return ((RobotPhoneApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection.
     *
     * @return {@link ActivityModule}
     */
    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }
}
