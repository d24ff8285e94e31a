/*
 * Binds AlarmActivity's title text, edit button and alarm list views from the source to the
 * target's fields, and sends clicks on the edit, back and add buttons to the target's onClick.
 * bind looks up each view, keeps the views that get listeners in an InnerUnbinder, and returns
 * that unbinder. Calling unbind on it later clears the three fields and removes the three
 * listeners. Each unbinder can be unbound only once, because a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.AlarmRecyclerView;

public class AlarmActivity$$ViewBinder<T extends AlarmActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field or method that the view is wanted for, and it appears
    // in the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit' and method 'onClick'");
    target.titleEdit = finder.castView(view, R.id.title_edit, "field 'titleEdit'");
    // The view is also kept in the unbinder because unbind nulls the target's fields before it
    // detaches listeners.
    unbinder.titleEditView = view;
    // The debouncing listener lets rapid repeated taps reach onClick once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_alarm_list, "field 'alarmRecyclerView'");
    target.alarmRecyclerView = finder.castView(view, R.id.rv_alarm_list, "field 'alarmRecyclerView'");
    // The back button binds only a method, so it is looked up but never cast or stored on the
    // target.
    view = finder.findRequiredView(source, R.id.alarm_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm_add_btn, "method 'onClick'");
    unbinder.addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return an unbinder subclass that clears more
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlarmActivity> implements Unbinder {
    private T target;

    View titleEditView;

    View backView;

    View addBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is nulled after the first unbind, so this check turns a second call into an
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleText = null;
      target.titleEdit = null;
      target.alarmRecyclerView = null;

      titleEditView.setOnClickListener(null);
      backView.setOnClickListener(null);
      addBtnView.setOnClickListener(null);
    }
  }
}
