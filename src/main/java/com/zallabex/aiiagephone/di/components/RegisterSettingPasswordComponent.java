/*
 * A @PerActivity graph for RegisterSettingPasswordActivity joining ActivityModule and
 * RegisterSettingPasswordModule on top of ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.RegisterSettingPasswordModule;
import com.zallabex.aiiagephone.views.activity.RegisterSettingPasswordActivity;

import dagger.Component;

/**
 * A new instance per RegisterSettingPasswordActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, RegisterSettingPasswordModule.class})
public interface RegisterSettingPasswordComponent {
  // RegisterSettingPasswordActivity's @Inject fields are null until this call fills them from the
  // graph.
  void inject(RegisterSettingPasswordActivity registerSettingPasswordActivity);
}
