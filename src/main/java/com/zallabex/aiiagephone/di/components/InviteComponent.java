/*
 * A @PerActivity graph joining ActivityModule and InviteModule for InviteActivity on top of
 * ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.InviteModule;
import com.zallabex.aiiagephone.views.activity.InviteActivity;

import dagger.Component;

/**
 * Per-activity graph for InviteActivity; application-level bindings come only through ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, InviteModule.class})
public interface InviteComponent {

    // InviteActivity's @Inject fields stay null until it calls this with itself.
    void inject(InviteActivity activity);
}
