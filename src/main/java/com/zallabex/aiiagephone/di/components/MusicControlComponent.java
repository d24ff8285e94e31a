/*
 * Declares the @PerActivity graph joining ActivityModule and MusicControlModule for
 * MusicControlActivity.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.MusicControlModule;
import com.zallabex.aiiagephone.views.activity.MusicControlActivity;

import dagger.Component;

/**
 * Per-activity graph for MusicControlActivity; shared state comes from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MusicControlModule.class})
public interface MusicControlComponent {
    // Until this runs, MusicControlActivity's @Inject fields are null; each call assigns them
    // again.
    void inject(MusicControlActivity musicControlActivity);
}
