/*
 * Declares the Dagger graph for BaseCanKickedActivity on top of ApplicationComponent. Because
 * inject is typed to this base class, a subclass passed to it receives only the fields
 * BaseCanKickedActivity and its supertypes declare.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.BaseCanKickedModule;
import com.zallabex.aiiagephone.views.activity.BaseCanKickedActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, BaseCanKickedModule.class})
public interface BaseCanKickedComponent {
    void inject(BaseCanKickedActivity baseCanKickedActivity);
}
