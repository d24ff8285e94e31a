package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 功能:闹钟页面 模块
 * 类名: AlarmModule
 */
@Module
public class AlarmModule {
}
