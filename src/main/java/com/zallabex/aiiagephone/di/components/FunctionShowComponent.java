/*
 * Builds FunctionShowActivity's graph; bindings scoped @PerActivity are created once per built
 * component.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.FunctionShowModule;
import com.zallabex.aiiagephone.views.activity.FunctionShowActivity;

import dagger.Component;

/**
 * Per-activity graph for FunctionShowActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FunctionShowModule.class})
public interface FunctionShowComponent {

    // Sets FunctionShowActivity's @Inject fields; a second component instance would give new
    // scoped objects.
    void inject(FunctionShowActivity functionShowActivity);
}
