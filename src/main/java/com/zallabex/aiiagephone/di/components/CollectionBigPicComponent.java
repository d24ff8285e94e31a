/*
 * Declares the Dagger graph for CollecBigPicActivity, combining ApplicationComponent with
 * ActivityModule and CollectionBigPicModule. It extends ActivityComponent, so activity() is
 * exposed in addition to inject.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.CollectionBigPicModule;
import com.zallabex.aiiagephone.views.activity.CollecBigPicActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, CollectionBigPicModule.class})
public interface CollectionBigPicComponent extends ActivityComponent {

    void inject(CollecBigPicActivity activity);

}
