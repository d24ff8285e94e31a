/*
 * Binds VideoCallOutPresent, named NETBASE_IM and scoped per activity, to the injected
 * NimVideoCallOutPresent.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.presenters.im.VideoCallOutPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimVideoCallOutPresent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class CallOutModule {
    @PerActivity
    @Provides
    @Named("NETBASE_IM")
    VideoCallOutPresent provideGetVideoNIMCallCoutCase(NimVideoCallOutPresent videoCallOutPresent) {
        // Returns the argument as it is, so both types refer to one object.
        return videoCallOutPresent;
    }
}
