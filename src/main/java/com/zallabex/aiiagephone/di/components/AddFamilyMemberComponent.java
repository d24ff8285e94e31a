/*
 * Declares the per-activity Dagger graph for AddFamilyMemberActivity, fed by ApplicationComponent
 * and two modules. DaggerAddFamilyMemberComponent implements it, and its inject fills the
 * activity's injected fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AddFamilyMemberModule;
import com.zallabex.aiiagephone.views.activity.AddFamilyMemberActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AddFamilyMemberModule.class})
public interface AddFamilyMemberComponent {
    void inject(AddFamilyMemberActivity addFamilyMemberActivity);
}
