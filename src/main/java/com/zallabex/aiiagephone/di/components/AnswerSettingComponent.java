/*
 * Declares the Dagger graph for AnswerSettingActivity, layered on ApplicationComponent with
 * ActivityModule and AnswerSettingModule, and inject gives the activity its injected dependencies
 * from these sources.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AnswerSettingModule;
import com.zallabex.aiiagephone.views.activity.AnswerSettingActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AnswerSettingModule.class})
public interface AnswerSettingComponent {
  void inject(AnswerSettingActivity answerSettingActivity);
}
