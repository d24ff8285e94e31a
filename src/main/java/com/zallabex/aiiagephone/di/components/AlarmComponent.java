/*
 * Declares the per-activity Dagger graph for AlarmActivity, drawing shared objects from
 * ApplicationComponent and bindings from ActivityModule and AlarmModule, and inject fills the
 * activity's fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmModule;
import com.zallabex.aiiagephone.views.activity.AlarmActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AlarmModule.class})
public interface AlarmComponent {
  void inject(AlarmActivity alarmActivity);

}
