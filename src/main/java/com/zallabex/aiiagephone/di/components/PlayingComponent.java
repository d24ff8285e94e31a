/*
 * Declares PlayingActivity's @PerActivity graph built from ActivityModule and PlayingModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PlayingModule;
import com.zallabex.aiiagephone.views.activity.PlayingActivity;

import dagger.Component;

/**
 * Per-activity graph for PlayingActivity; shared state comes from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PlayingModule.class})
public interface PlayingComponent {
    // Must be called before PlayingActivity uses any of its @Inject fields.
    void inject(PlayingActivity playingActivity);
}
