/*
 * Declares KnownPeopleAskActivity's @PerActivity graph from ActivityModule and
 * KnownPeopleAskModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.KnownPeopleAskModule;
import com.zallabex.aiiagephone.views.activity.KnownPeopleAskActivity;

import dagger.Component;

/**
 * One instance per KnownPeopleAskActivity; it draws shared singletons from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, KnownPeopleAskModule.class})
public interface KnownPeopleAskComponent {
    // Fills KnownPeopleAskActivity's @Inject fields; it has to be called before those fields are
    // used.
    void inject(KnownPeopleAskActivity activity);
}
