/*
 * Declares the @PerActivity Dagger graph for AlarmRepeatActivity, building on ApplicationComponent
 * with ActivityModule and AlarmRepeatModule, and a single inject method fills the activity's
 * injected members.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmRepeatModule;
import com.zallabex.aiiagephone.views.activity.AlarmRepeatActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AlarmRepeatModule.class})
public interface AlarmRepeatComponent {
  void inject(AlarmRepeatActivity alarmRepeatActivity);

}
