/*
 * Binds RobotManagerPresent, under the name NETBASE_IM and the PerActivity scope, to the injected
 * NimRobotManagerPresent.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.presenters.robotinfo.RobotManagerPresent;
import com.zallabex.aiiagephone.presenters.robotinfo.netbase.NimRobotManagerPresent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class RobotManagerModule {
    @PerActivity
    @Provides
    @Named("NETBASE_IM")
    RobotManagerPresent provideGetVideoNIMCallCoutCase(NimRobotManagerPresent robotManagerPresent) {
        // No wrapping happens; the concrete presenter is returned as the interface type.
        return robotManagerPresent;
    }
}
