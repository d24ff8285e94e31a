/*
 * Declares the per-activity Dagger graph for ChatActivity from ApplicationComponent,
 * ActivityModule and ChatModule, and its inject method fills ChatActivity's injected fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ChatModule;
import com.zallabex.aiiagephone.views.activity.ChatActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ChatModule.class})
public interface ChatComponent{

    void inject(ChatActivity chatActivity);

}
