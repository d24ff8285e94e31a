/*
 * A @PerActivity graph for RobotManagerViewActivity, built from ActivityModule and
 * RobotManagerModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RobotManagerModule;
import com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity;

import dagger.Component;

/**
 * Per-activity graph for RobotManagerViewActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RobotManagerModule.class})
public interface RobotManagerComponent {

    // Injects the fields declared on RobotManagerViewActivity and its supertypes; until then they
    // are null.
    void inject(RobotManagerViewActivity activity);
}
