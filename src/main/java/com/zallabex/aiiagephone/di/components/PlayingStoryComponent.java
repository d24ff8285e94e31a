/*
 * A @PerActivity Dagger graph for PlayingStoryActivity made from ActivityModule and
 * PlayingStoryModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PlayingStoryModule;
import com.zallabex.aiiagephone.views.activity.PlayingStoryActivity;

import dagger.Component;

/**
 * Per-activity graph for PlayingStoryActivity; shared state comes from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PlayingStoryModule.class})
public interface PlayingStoryComponent {
    // Sets PlayingStoryActivity's @Inject fields, which stay null before this call.
    void inject(PlayingStoryActivity playingStoryActivity);
}
