/*
 * A @PerActivity graph for ForgetPasswordActivity built from ActivityModule and
 * ForgetPasswordModule on top of ApplicationComponent.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.ForgetPasswordModule;
import com.zallabex.aiiagephone.views.activity.ForgetPasswordActivity;

import dagger.Component;

/**
 * A new instance per ForgetPasswordActivity; it depends on the application-wide graph.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, ForgetPasswordModule.class})
public interface ForgetPasswordComponent {
  // The activity must call this before it reads any of its @Inject fields.
  void inject(ForgetPasswordActivity forgetPasswordActivity);
}
