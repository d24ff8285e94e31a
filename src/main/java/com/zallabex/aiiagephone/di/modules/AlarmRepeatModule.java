package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 功能:重复策略 模块
 * 类名: AlarmRepeatModule
 */
@Module
public class AlarmRepeatModule {
}
