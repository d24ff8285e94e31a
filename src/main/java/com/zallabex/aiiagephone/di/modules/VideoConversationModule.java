/*
 * Dagger module that binds VideoConversationPresent, under the name NETBASE_IM, to the injected
 * NimVideoConversationPresent, with the binding marked @PerActivity.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.presenters.im.VideoConversationPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoConversationPresent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class VideoConversationModule {

    @PerActivity
    @Provides
    @Named("NETBASE_IM")
    VideoConversationPresent provideGetNIMVideoConversationCase(NimVideoConversationPresent nimVideoConversationPresent) {
        return nimVideoConversationPresent;
    }
}
