/*
 * Builds AnswerPresupposePresenter instances. Each get() creates one with the no-argument
 * constructor, runs the stored members injector on it so its injected fields are set, and returns
 * it. The caller must still call initPresenter before issuing requests.
 */
package com.zallabex.aiiagephone.presenters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AnswerPresupposePresenter_Factory implements Factory<AnswerPresupposePresenter> {
  private final MembersInjector<AnswerPresupposePresenter> answerPresupposePresenterMembersInjector;

  /**
   * Outside assertion-enabled runs, a null injector is accepted here and fails only when get() is
   * called.
   */
  public AnswerPresupposePresenter_Factory(MembersInjector<AnswerPresupposePresenter> answerPresupposePresenterMembersInjector) {  
    assert answerPresupposePresenterMembersInjector != null;
    this.answerPresupposePresenterMembersInjector = answerPresupposePresenterMembersInjector;
  }

  @Override
  public AnswerPresupposePresenter get() {  
    // A new presenter is built on every call; the injector sets communicateMsgSendCenter,
    // mySelfInfo and dataRepositoryClient before it is returned.
    return MembersInjectors.injectMembers(answerPresupposePresenterMembersInjector, new AnswerPresupposePresenter());
  }

  public static Factory<AnswerPresupposePresenter> create(MembersInjector<AnswerPresupposePresenter> answerPresupposePresenterMembersInjector) {  
      return new AnswerPresupposePresenter_Factory(answerPresupposePresenterMembersInjector);
  }
}
