/*
 * Builds SplashActivity's graph from ActivityModule and SplashMoudule; the Activity binding is
 * held once per component.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.SplashMoudule;
import com.zallabex.aiiagephone.views.activity.SplashActivity;

import dagger.Component;

/**
 * Extends ActivityComponent, so SplashActivity's graph also exposes activity().
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SplashMoudule.class})
public interface SplashComponent extends ActivityComponent {
    // Sets SplashActivity's @Inject fields; call it before they are read.
    void inject(SplashActivity splashActivity);
}
