/*
 * Binds the VideoCallInPresent interface, under the name NETBASE_IM and the per-activity scope, to
 * the injected NimVideoCallInPresent.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.presenters.im.VideoCallInPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallInPresent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CallInModule {
    @PerActivity
    @Provides
    @Named("NETBASE_IM")
    VideoCallInPresent provideGetVideoNIMCallIn(NimVideoCallInPresent videoCallPresent) {
        // Returns the argument unchanged, so the interface resolves to the same concrete object.
        return videoCallPresent;
    }
}
