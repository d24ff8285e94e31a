package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 功能:闹钟语音设置 模块
 * 类名: AlarmCustomVoiceModule
 */
@Module
public class AlarmCustomVoiceModule {
}
