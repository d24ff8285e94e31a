/*
 * Declares SettingActivity's @PerActivity graph made from ActivityModule and SettingModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.SettingModule;
import com.zallabex.aiiagephone.views.activity.SettingActivity;

import dagger.Component;

/**
 * One instance per SettingActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SettingModule.class})
public interface SettingComponent {

    // SettingActivity's @Inject fields stay null until it calls this with itself.
    void inject(SettingActivity settingActivity);

}
