/*
 * Declares the Dagger graph for AddMemberNextActivity on top of ApplicationComponent.
 * DaggerAddMemberNextComponent implements inject by supplying the activity with MySelfInfo,
 * MyRobotInfo and AlbumInfo from that parent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddMemberNextModule;
import com.zallabex.aiiagephone.views.activity.AddMemberNextActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AddMemberNextModule.class})
public interface AddMemberNextComponent{
    void inject(AddMemberNextActivity addMemberNextActivity);
}
