/*
 * Declares the per-activity Dagger graph for AnswerPresupposeActivity. Building it requires an
 * ApplicationComponent, and inject fills the activity's fields from that parent and from
 * ActivityModule and AnswerPresupposeModule.
 */
package com.zallabex.aiiagephone.di.components;

import com.zallabex.aiiagephone.di.PerActivity;
import com.zallabex.aiiagephone.di.modules.ActivityModule;
import com.zallabex.aiiagephone.di.modules.AnswerPresupposeModule;
import com.zallabex.aiiagephone.views.activity.AnswerPresupposeActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class, AnswerPresupposeModule.class})
public interface AnswerPresupposeComponent {
  void inject(AnswerPresupposeActivity answerPresupposeActivity);
}
