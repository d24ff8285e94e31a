/*
 * Declares the Dagger graph for AddRobotidActivity, pairing ApplicationComponent with
 * ActivityModule and AddRobotIModule, and inject fills the activity's injected fields from those
 * sources.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddRobotIModule;
import com.zallabex.aiiagephone.views.activity.AddRobotidActivity;

import dagger.Component;

@PerActivity
@Component(dependencies =ApplicationComponent.class, modules = {ActivityModule.class, AddRobotIModule.class})
public interface AddRobotIDComponent {

    void inject(AddRobotidActivity activity);
}
