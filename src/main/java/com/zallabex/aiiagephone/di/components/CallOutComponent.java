/*
 * Declares the Dagger graph for CalloutActivity, built on ApplicationComponent with ActivityModule
 * and CallOutModule. As an ActivityComponent it also exposes activity() alongside inject.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.CallOutModule;
import com.zallabex.aiiagephone.views.activity.CalloutActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, CallOutModule.class})
public interface CallOutComponent extends ActivityComponent {
    void inject(CalloutActivity activity);
}
