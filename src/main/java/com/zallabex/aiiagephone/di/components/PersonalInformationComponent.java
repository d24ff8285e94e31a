/*
 * Declares PersonalInformationActivity's graph from ActivityModule and PersonalInformationModule,
 * scoped @PerActivity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PersonalInformationModule;
import com.zallabex.aiiagephone.views.activity.PersonalInformationActivity;

import dagger.Component;

/**
 * One instance per PersonalInformationActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PersonalInformationModule.class})
public interface PersonalInformationComponent {

    // Fills PersonalInformationActivity's @Inject fields; a new component instance gives new
    // @PerActivity objects.
    void inject(PersonalInformationActivity personalInformationActivity);

}
