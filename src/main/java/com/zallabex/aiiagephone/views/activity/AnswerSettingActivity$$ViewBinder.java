/*
 * Binds AnswerSettingActivity's views for ButterKnife. bind looks up four required views by id,
 * stores them in the activity's fields, and hooks the cancel and next title views to the
 * activity's onClick. The returned InnerUnbinder keeps the two click views so unbind can clear
 * their listeners as well as the fields, and unbind can run only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AnswerSettingActivity$$ViewBinder<T extends AnswerSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so the click views can be stored on it as they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.relationpicker, "field 'relationPicker'");
    target.relationPicker = finder.castView(view, R.id.relationpicker, "field 'relationPicker'");
    view = finder.findRequiredView(source, R.id.timepicker, "field 'timePicker'");
    target.timePicker = finder.castView(view, R.id.timepicker, "field 'timePicker'");
    view = finder.findRequiredView(source, R.id.sw_order_from, "field 'swOrderFrom'");
    target.swOrderFrom = finder.castView(view, R.id.sw_order_from, "field 'swOrderFrom'");
    view = finder.findRequiredView(source, R.id.sw_speak_time, "field 'swSpeakTime'");
    target.swSpeakTime = finder.castView(view, R.id.sw_speak_time, "field 'swSpeakTime'");
    view = finder.findRequiredView(source, R.id.title_cancel, "method 'onClick'");
    unbinder.titleCancelView = view;
    // A debouncing listener drops a second click that arrives before the first is handled. Both
    // buttons go to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title_next, "method 'onClick'");
    unbinder.titleNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a binder for a subclass can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AnswerSettingActivity> implements Unbinder {
    private T target;

    View titleCancelView;
    View titleNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind makes a second call throw instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.relationPicker = null;
      target.timePicker = null;
      target.swOrderFrom = null;
      target.swSpeakTime = null;

      // Clearing the listeners drops the anonymous listeners, which hold the target activity.
      titleCancelView.setOnClickListener(null);
      titleNextView.setOnClickListener(null);
    }
  }
}
