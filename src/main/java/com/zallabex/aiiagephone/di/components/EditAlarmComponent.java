package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.EditAlarmModule;
import com.zallabex.aiiagephone.views.activity.EditAlarmActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects {@link EditAlarmActivity}.
 * Depends on {@link ApplicationComponent}.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, EditAlarmModule.class})
public interface EditAlarmComponent {
    // Fills the activity's injected members. @PerActivity bindings are created once per component
    // instance and then reused for later injections.
    void inject(EditAlarmActivity editAlarmActivity);
}
