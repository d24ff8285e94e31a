/*
 * Declares the @PerActivity graph combining ActivityModule and GenerateModule for
 * GenerateActivity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.GenerateModule;
import com.zallabex.aiiagephone.views.activity.GenerateActivity;

import dagger.Component;

/**
 * Per-activity graph for GenerateActivity; shared state comes from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, GenerateModule.class})
public interface GenerateComponent {
    // GenerateActivity's @Inject fields are null until this call fills them from the graph.
    void inject(GenerateActivity generateActivity);
}
