package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RegisterModule;
import com.zallabex.aiiagephone.views.activity.RegisterActivity;

import dagger.Component;

/**
 * A new instance per RegisterActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RegisterModule.class})
public interface RegisterComponent {
  void inject(RegisterActivity registerActivity);
}
