/*
 * Declares RecyclerTalkActivity's graph; scoped bindings are created once per component instance.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RecyclerTalkModule;
import com.zallabex.aiiagephone.views.activity.RecyclerTalkActivity;

import dagger.Component;

/**
 * Per-activity graph for RecyclerTalkActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RecyclerTalkModule.class})
public interface RecyclerTalkComponent {

    // Injects RecyclerTalkActivity's fields; it must run before they are read, as they start out
    // null.
    void inject(RecyclerTalkActivity recyclerTalkActivity);
}
