package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 *视频管家回话列表 Module.
 */
@Module
public class AnswerPresupposeModule {
}
