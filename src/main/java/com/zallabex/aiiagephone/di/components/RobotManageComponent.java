/*
 * Declares RobotManageActivity's @PerActivity graph from ActivityModule and RobotManageModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RobotManageModule;
import com.zallabex.aiiagephone.views.activity.RobotManageActivity;

import dagger.Component;

/**
 * Per-activity graph for RobotManageActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RobotManageModule.class})
public interface RobotManageComponent {

    // Call before reading RobotManageActivity's @Inject fields; each call assigns them again from
    // this component.
    void inject(RobotManageActivity robotManageActivity);
}
