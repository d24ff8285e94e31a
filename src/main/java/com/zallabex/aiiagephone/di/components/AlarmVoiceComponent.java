/*
 * Declares the Dagger graph for AlarmVoiceActivity: ApplicationComponent supplies shared objects,
 * ActivityModule and AlarmVoiceModule add bindings, and inject fills the activity's injected
 * fields.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AlarmVoiceModule;
import com.zallabex.aiiagephone.views.activity.AlarmVoiceActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AlarmVoiceModule.class})
public interface AlarmVoiceComponent {
  void inject(AlarmVoiceActivity alarmVoiceActivity);

}
