/*
 * Declares InputRobotidActivity's graph; ActivityModule's Activity is kept once per component
 * instance under @PerActivity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.InputRobotidModule;
import com.zallabex.aiiagephone.views.activity.InputRobotidActivity;

import dagger.Component;

/**
 * Per-activity graph for InputRobotidActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, InputRobotidModule.class})
public interface InputRobotidComponent {

    // Injects only the fields declared on InputRobotidActivity and its supertypes, not those of
    // any subclass.
    void inject(InputRobotidActivity inputRobotidActivity);
}
