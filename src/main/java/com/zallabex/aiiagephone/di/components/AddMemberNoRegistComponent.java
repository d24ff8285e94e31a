/*
 * Declares a @PerActivity Dagger graph for AddMemberNoRegistActivty that combines the objects
 * ApplicationComponent exposes with ActivityModule and AddMemberNoRegistModule, and inject fills
 * that activity's injected fields from them.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddMemberNoRegistModule;
import com.zallabex.aiiagephone.views.activity.AddMemberNoRegistActivty;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AddMemberNoRegistModule.class})
public interface AddMemberNoRegistComponent {

    void inject(AddMemberNoRegistActivty capterActivity);
}
