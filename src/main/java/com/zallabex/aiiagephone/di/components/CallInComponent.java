/*
 * Declares the Dagger graph for CallinActivity. Besides inject, it inherits activity() from
 * ActivityComponent, so it also exposes the Activity binding to components that depend on it.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.CallInModule;
import com.zallabex.aiiagephone.views.activity.CallinActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, CallInModule.class})
public interface CallInComponent extends ActivityComponent {
    void inject(CallinActivity callinActivity);
}
