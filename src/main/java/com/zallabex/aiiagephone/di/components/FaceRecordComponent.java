/*
 * Builds FaceRecordActivity's graph from ActivityModule and FaceRecordModule; @PerActivity
 * bindings live as long as one component instance.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.FaceRecordModule;
import com.zallabex.aiiagephone.views.activity.FaceRecordActivity;

import dagger.Component;

/**
 * A new instance per FaceRecordActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FaceRecordModule.class})
public interface FaceRecordComponent {
  // Fills only the @Inject fields of FaceRecordActivity; it must be called before those fields are
  // read.
  void inject(FaceRecordActivity faceRecordActivity);
}
