/*
 * Declares the Dagger graph for AlarmCustomVoiceActivity, which uses the objects
 * ApplicationComponent exposes plus ActivityModule and AlarmCustomVoiceModule bindings. Its inject
 * method fills the activity's injected fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmCustomVoiceModule;
import com.zallabex.aiiagephone.views.activity.AlarmCustomVoiceActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AlarmCustomVoiceModule.class})
public interface AlarmCustomVoiceComponent {
  void inject(AlarmCustomVoiceActivity alarmCustomVoiceActivity);

}
