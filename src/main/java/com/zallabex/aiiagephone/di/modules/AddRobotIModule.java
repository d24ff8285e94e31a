/*
 * Dagger module that answers requests for AddRobotIDPresent carrying the NETBASE_IM name with the
 * injected NimAddRobotIDPresent instance.
 */
package com.zallabex.aiiagephone.di.modules;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.presenters.im.AddRobotIDPresent;
import com.zallabex.aiiagephone.presenters.im.netbase.NimAddRobotIDPresent;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * 功能: 输入账号添加机器人
 */

@Module
public class AddRobotIModule {
    @Provides
    @PerActivity
    @Named("NETBASE_IM")
    AddRobotIDPresent provideGetVideoNIMCallCoutCase(NimAddRobotIDPresent nimAddRobotIDPresent) {
        return nimAddRobotIDPresent;
    }
}
