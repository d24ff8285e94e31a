/*
 * Declares the @PerActivity graph for the shared base activity classes, drawing only on what
 * ApplicationComponent exposes.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseModule;
import com.zallabex.aiiagephone.views.activity.BaseActivity;
import com.zallabex.aiiagephone.views.activity.BaseFragmentActivity;

import dagger.Component;

/**
 * Injects the user, device and album info shared by BaseActivity and BaseFragmentActivity.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BaseModule.class})
public interface BaseComponent {

    // Dagger injects the fields of the declared type, so a subclass passed here gets only
    // BaseActivity's fields.
    void inject(BaseActivity baseActivity);

    // The overload is chosen by static type; pass the object typed as BaseFragmentActivity.
    void inject(BaseFragmentActivity baseFragmentActivity);
}
