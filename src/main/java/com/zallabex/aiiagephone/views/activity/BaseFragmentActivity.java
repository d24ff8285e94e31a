/*
 * Base FragmentActivity that, in onCreate, builds a DaggerBaseComponent and injects the user,
 * device and album cache objects into its fields. The builder takes the application component, an
 * ActivityModule for this activity and a new BaseModule. A subclass that calls super.onCreate
 * first can rely on these fields being set. The two protected getters supply the builder's inputs
 * and can be overridden.
 */
package com.zallabex.aiiagephone.views.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zallabex.aiiagephone.RobotPhoneApplication;
import com.zallabex.aiiagephone.di.components.ApplicationComponent;
import com.zallabex.aiiagephone.di.components.BaseComponent;
import com.zallabex.aiiagephone.di.components.DaggerBaseComponent;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseModule;
import com.zallabex.data.entities.AlbumInfo;
import com.zallabex.data.entities.MyRobotInfo;
import com.zallabex.data.entities.MySelfInfo;

import javax.inject.Inject;

public class BaseFragmentActivity extends FragmentActivity {
    @Inject
    MySelfInfo mySelfInfo; // 用户信息

    @Inject
    MyRobotInfo myRobotInfo; // 设备信息

    @Inject
    AlbumInfo albumInfo; //相册缓存信息

    private BaseComponent userComponent;

    /**
     * Static, so one dialog reference is shared by every instance of this class and its
     * subclasses.
     */
    static Dialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate, so getApplication returns the attached
        // application.
        this.initInjector();
    }

    /**
     * 初始化依赖注入的内容
     */
    private void initInjector() {
        this.userComponent = DaggerBaseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(this.getActivityModule())
                .baseModule(new BaseModule())
                .build();
        // Until this call the three injected fields are null.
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
        // Throws ClassCastException unless the application is a RobotPhoneApplication.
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
