/*
 * Declares a Dagger graph whose inject takes BaseAppCompatActivity. Dagger injects members by the
 * declared parameter type, so a subclass passed here gets only the base class's injected fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseAppCompatModule;
import com.zallabex.aiiagephone.views.activity.BaseAppCompatActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BaseAppCompatModule.class})
public interface BaseAppCompatComponent {

    void inject(BaseAppCompatActivity baseAppCompatActivity);
}
