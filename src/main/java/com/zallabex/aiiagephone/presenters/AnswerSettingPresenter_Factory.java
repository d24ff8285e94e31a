/*
 * Builds AnswerSettingPresenter instances. Each get() constructs one with the no-argument
 * constructor, passes it through the members injector given at construction or to create, and
 * returns the injected object.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerSettingPresenter_Factory implements Factory<AnswerSettingPresenter> {
  private final MembersInjector<AnswerSettingPresenter> answerSettingPresenterMembersInjector;

  /**
   * The null check is an assert, so it only applies when assertions are enabled at run time.
   */
  public AnswerSettingPresenter_Factory(MembersInjector<AnswerSettingPresenter> answerSettingPresenterMembersInjector) {  
    assert answerSettingPresenterMembersInjector != null;
    this.answerSettingPresenterMembersInjector = answerSettingPresenterMembersInjector;
  }

  @Override
  public AnswerSettingPresenter get() {  
    // A new presenter is created and injected on every call; nothing is cached between calls.
    return MembersInjectors.injectMembers(answerSettingPresenterMembersInjector, new AnswerSettingPresenter());
  }

  public static Factory<AnswerSettingPresenter> create(MembersInjector<AnswerSettingPresenter> answerSettingPresenterMembersInjector) {  
      return new AnswerSettingPresenter_Factory(answerSettingPresenterMembersInjector);
  }
}
