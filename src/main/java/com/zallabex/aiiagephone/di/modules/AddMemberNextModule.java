package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 功能:添加家人 模块
 * 类名: AddMemberNextModule
 */
@Module
public class AddMemberNextModule {
}
