/*
 * A module with no methods, so nothing is bound here.
 */
package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

@Module
public class RobotManageModule {

}
