package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 功能: 闹钟标签设置 模块
 * 类名: AlarmLabelModule
 */
@Module
public class AlarmLabelModule {
}
