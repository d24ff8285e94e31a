package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.DialogModule;
import com.zallabex.aiiagephone.views.activity.DialogActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects {@link DialogActivity}.
 * Depends on {@link ApplicationComponent}.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, DialogModule.class})
public interface DialogComponent {
    // Objects scoped @PerActivity live as long as one component instance, so activities injected
    // by the same instance share them.
    void inject(DialogActivity dialogActivity);
}
