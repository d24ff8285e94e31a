/*
 * A @PerActivity graph for PicturePreviewActivity joining ActivityModule and PicturePreviewModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.PicturePreviewModule;
import com.zallabex.aiiagephone.views.activity.PicturePreviewActivity;

import dagger.Component;

/**
 * One instance per PicturePreviewActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, PicturePreviewModule.class})
public interface PicturePreviewComponent {

    // PicturePreviewActivity's @Inject fields stay null until this call sets them.
    void inject(PicturePreviewActivity picturePreviewActivity);

}
