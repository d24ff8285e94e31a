/*
 * Declares FillinginMyInfo's @PerActivity graph; its application-level bindings are the provision
 * methods of ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.FillinginMyInfoModule;
import com.zallabex.aiiagephone.views.activity.FillinginMyInfo;

import dagger.Component;

/**
 * A new instance per FillinginMyInfo; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, FillinginMyInfoModule.class})
public interface FillinginMyInfoComponent {
  // Until this runs, the @Inject fields of FillinginMyInfo are null; each call sets them again
  // from this graph.
  void inject(FillinginMyInfo fillinginMyInfo);
}
