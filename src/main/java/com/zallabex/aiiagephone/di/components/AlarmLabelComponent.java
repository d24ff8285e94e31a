/*
 * Declares the Dagger graph for AlarmLabelActivity, with ApplicationComponent as its parent
 * dependency and ActivityModule plus AlarmLabelModule as modules, and inject supplies the
 * activity's injected fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmLabelModule;
import com.zallabex.aiiagephone.views.activity.AlarmLabelActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AlarmLabelModule.class})
public interface AlarmLabelComponent {
  void inject(AlarmLabelActivity alarmLabelActivity);

}
