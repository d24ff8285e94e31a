/*
 * Declares a @PerActivity Dagger graph made from ActivityModule and EditScheduleModule; it sees
 * only the bindings that ApplicationComponent exposes as methods.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.EditScheduleModule;
import com.zallabex.aiiagephone.views.activity.EditScheduleActivity;

import dagger.Component;

/**
 * One instance per EditScheduleActivity; it draws shared singletons from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, EditScheduleModule.class})
public interface EditScheduleComponent {
    // The activity's @Inject fields stay null until it calls this.
    void inject(EditScheduleActivity editScheduleActivity);
}
