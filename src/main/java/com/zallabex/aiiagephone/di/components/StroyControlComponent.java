/*
 * A @PerActivity graph for StoryControlActivity joining ActivityModule and StoryControlModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.StoryControlModule;
import com.zallabex.aiiagephone.views.activity.StoryControlActivity;

import dagger.Component;

/**
 * Per-activity graph for StoryControlActivity; shared state comes from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, StoryControlModule.class})
public interface StroyControlComponent {
    // StoryControlActivity's @Inject fields are null until this call fills them.
    void inject(StoryControlActivity storyControlActivity);
}
