package com.zallabex.aiiagephone.di.modules;

import dagger.Module;

/**
 * 功能:添加家人（如果查询的账号没有注册） 模块
 * 类名: AddMemberNoRegistModule
 */
@Module
public class AddMemberNoRegistModule {
}
