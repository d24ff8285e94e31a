package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.VideoConversationModule;
import com.zallabex.aiiagephone.views.activity.VideoActivity;

import dagger.Component;

/**
 * Graph of VideoActivity: the @Named("NETBASE_IM") VideoConversationPresent from
 * VideoConversationModule plus the user, robot and album values of the ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, VideoConversationModule.class})
public interface VideoConversationComponent {
    void inject(VideoActivity videoActivity);
}
