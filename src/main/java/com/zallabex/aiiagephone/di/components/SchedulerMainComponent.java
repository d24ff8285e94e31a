/*
 * A @PerActivity graph for ScheduleMainActivity built from ActivityModule and SchedulerMainModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.SchedulerMainModule;
import com.zallabex.aiiagephone.views.activity.ScheduleMainActivity;

import dagger.Component;

/**
 * One instance per ScheduleMainActivity; it draws shared singletons from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, SchedulerMainModule.class})
public interface SchedulerMainComponent {
    // Fills ScheduleMainActivity's @Inject fields; it must run before those fields are read.
    void inject(ScheduleMainActivity scheduleMainActivity);
}
