/*
 * Builds RobotSelectActivity's graph from ActivityModule and RobotSelectModule; it sees only
 * ApplicationComponent's provision methods.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RobotSelectModule;
import com.zallabex.aiiagephone.views.activity.RobotSelectActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects {@link RobotSelectActivity}.
 * Depends on {@link ApplicationComponent}.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RobotSelectModule.class})
public interface RobotSelectComponent {
    // RobotSelectActivity must call this before using its @Inject fields.
    void inject(RobotSelectActivity robotSelectActivity);
}
