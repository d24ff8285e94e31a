/*
 * Declares LoginActivity's @PerActivity graph; ActivityModule's Activity is created once per
 * component and shared within it.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.LoginModule;
import com.zallabex.aiiagephone.views.activity.LoginActivity;

import dagger.Component;

/**
 * Extends ActivityComponent, so LoginActivity's graph also exposes activity().
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, LoginModule.class})
public interface LoginCommponent extends ActivityComponent {
    // LoginActivity's @Inject fields are null until this call sets them.
    void inject(LoginActivity activity);
}
