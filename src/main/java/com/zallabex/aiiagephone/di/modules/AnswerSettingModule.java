package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 视频管家回话设置 Module.
 */
@Module
public class AnswerSettingModule {
}
