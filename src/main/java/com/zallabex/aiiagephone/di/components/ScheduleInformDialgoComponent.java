/*
 * Declares the @PerActivity graph for ScheduleInformDialog, joining ActivityModule and
 * ScheduleInformDialogModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ScheduleInformDialogModule;
import com.zallabex.aiiagephone.views.activity.ScheduleInformDialog;

import dagger.Component;

/**
 * One instance per ScheduleInformDialog; it draws shared singletons from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ScheduleInformDialogModule.class})
public interface ScheduleInformDialgoComponent {
    // ScheduleInformDialog's @Inject fields are null until this call sets them from the graph.
    void inject(ScheduleInformDialog scheduleInformDialog);
}
