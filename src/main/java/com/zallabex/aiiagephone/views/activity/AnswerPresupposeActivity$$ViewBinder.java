/*
 * Binds AnswerPresupposeActivity's views and clicks from a layout source through ButterKnife's
 * Finder. bind looks up each required view by id and casts it into the activity's field. For the
 * title, finish and back views it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. Those three views are kept in the returned InnerUnbinder. Its unbind nulls the
 * fields and removes the listeners, and it can succeed only once per binding.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AnswerPresupposeActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.AnswerPresupposeActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not found in source, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.et_question, "field 'question'");
    target.question = finder.castView(view, R.id.et_question, "field 'question'");
    view = finder.findRequiredView(source, R.id.et_answer_one, "field 'answerOne'");
    target.answerOne = finder.castView(view, R.id.et_answer_one, "field 'answerOne'");
    view = finder.findRequiredView(source, R.id.et_answer_two, "field 'answerTwo'");
    target.answerTwo = finder.castView(view, R.id.et_answer_two, "field 'answerTwo'");
    view = finder.findRequiredView(source, R.id.et_answer_three, "field 'answerThree'");
    target.answerThree = finder.castView(view, R.id.et_answer_three, "field 'answerThree'");
    view = finder.findRequiredView(source, R.id.et_answer_four, "field 'answerFour'");
    target.answerFour = finder.castView(view, R.id.et_answer_four, "field 'answerFour'");
    view = finder.findRequiredView(source, R.id.et_answer_five, "field 'answerFive'");
    target.answerFive = finder.castView(view, R.id.et_answer_five, "field 'answerFive'");
    view = finder.findRequiredView(source, R.id.et_answer_six, "field 'answerSix'");
    target.answerSix = finder.castView(view, R.id.et_answer_six, "field 'answerSix'");
    view = finder.findRequiredView(source, R.id.et_answer_seven, "field 'answerSeven'");
    target.answerSeven = finder.castView(view, R.id.et_answer_seven, "field 'answerSeven'");
    view = finder.findRequiredView(source, R.id.et_answer_eight, "field 'answerEight'");
    target.answerEight = finder.castView(view, R.id.et_answer_eight, "field 'answerEight'");
    view = finder.findRequiredView(source, R.id.et_answer_nine, "field 'answerNine'");
    target.answerNine = finder.castView(view, R.id.et_answer_nine, "field 'answerNine'");
    // The title view is both a field and a click target, so the same View is cast into titleText
    // and also kept in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onClick'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    unbinder.view2131689791 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a fast double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_finish, "field 'titleFinish' and method 'onClick'");
    target.titleFinish = finder.castView(view, R.id.title_finish, "field 'titleFinish'");
    unbinder.view2131689806 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field in the activity; it is looked up only to attach the listener,
    // and the unbinder holds the only reference to it.
    view = finder.findRequiredView(source, R.id.answer_presuppose_back, "method 'onClick'");
    unbinder.view2131689805 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views, so unbind can detach the listeners even though
   * the back view has no field on the activity.
   */
  protected static class InnerUnbinder<T extends AnswerPresupposeActivity> implements Unbinder {
    View view2131689791;

    View view2131689805;

    View view2131689806;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The overridable unbind(target) runs before target is cleared, so it still sees the
      // activity.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.question = null;
      target.answerOne = null;
      target.answerTwo = null;
      target.answerThree = null;
      target.answerFour = null;
      target.answerFive = null;
      target.answerSix = null;
      target.answerSeven = null;
      target.answerEight = null;
      target.answerNine = null;
      // Listeners are removed through the stored views rather than through the target's fields;
      // titleText and titleFinish are nulled right after.
      view2131689791.setOnClickListener(null);
      target.titleText = null;
      view2131689806.setOnClickListener(null);
      target.titleFinish = null;
      view2131689805.setOnClickListener(null);
    }
  }
}
