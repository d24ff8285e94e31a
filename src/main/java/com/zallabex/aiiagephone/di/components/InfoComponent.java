/*
 * A @PerActivity Dagger graph for InfoActivity made from ActivityModule and InfoModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.InfoModule;
import com.zallabex.aiiagephone.views.activity.InfoActivity;

import dagger.Component;

/**
 * One instance per InfoActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, InfoModule.class})
public interface InfoComponent {

    // Must be called before InfoActivity reads its @Inject fields; until then they are null.
    void inject(InfoActivity infoActivity);

}
