package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * @desc: 闹钟语音设置 模块
 */

@Module
public class AlarmVoiceModule {
}
