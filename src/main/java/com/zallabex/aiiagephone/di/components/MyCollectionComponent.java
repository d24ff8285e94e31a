/*
 * A @PerActivity Dagger graph for MyCollectionActivity; only bindings that ApplicationComponent
 * exposes reach it.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.MyCollectionModule;
import com.zallabex.aiiagephone.views.activity.MyCollectionActivity;

import dagger.Component;

/**
 * One instance per MyCollectionActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, MyCollectionModule.class})
public interface MyCollectionComponent {

    // MyCollectionActivity must call this before reading any @Inject field.
    void inject(MyCollectionActivity myCollectionActivity);

}
