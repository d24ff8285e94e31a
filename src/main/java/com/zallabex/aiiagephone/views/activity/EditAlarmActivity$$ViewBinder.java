/*
 * Wires EditAlarmActivity's layout to its fields and click handling. bind looks up each required
 * view in source through the Finder and casts it into the matching target field. Clickable views
 * also get a debouncing listener that forwards to target.onClick. The InnerUnbinder returned by
 * bind keeps the six clickable views, so unbind can later strip their listeners and null the
 * target's fields. The unbinder can be used only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class EditAlarmActivity$$ViewBinder<T extends EditAlarmActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view absent from source fails the whole bind instead
   * of leaving a null field; the description string names the field or method for that error.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.timepicker, "field 'timepickerview'");
    target.timepickerview = (LinearLayout) finder.castView(view, R.id.timepicker, "field 'timepickerview'");
    view = finder.findRequiredView(source, R.id.tv_repeat_text, "field 'repeatText'");
    target.repeatText = (TextView) finder.castView(view, R.id.tv_repeat_text, "field 'repeatText'");
    view = finder.findRequiredView(source, R.id.tv_label_text, "field 'labelText'");
    target.labelText = (TextView) finder.castView(view, R.id.tv_label_text, "field 'labelText'");
    view = finder.findRequiredView(source, R.id.tv_voice_text, "field 'voiceText'");
    target.voiceText = (TextView) finder.castView(view, R.id.tv_voice_text, "field 'voiceText'");
    // delAlarm is both a field and a click target, so its view is cast into the field and also
    // kept in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_del_alarm, "field 'delAlarm' and method 'onClick'");
    target.delAlarm = (TextView) finder.castView(view, R.id.tv_del_alarm, "field 'delAlarm'");
    unbinder.delAlarmView = view;
    // The debouncing listener drops rapid repeat clicks; every clickable view routes to the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_save, "field 'titleSave' and method 'onClick'");
    target.titleSave = (TextView) finder.castView(view, R.id.title_save, "field 'titleSave'");
    unbinder.saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_cancel, rl_repeat, rl_label and rl_voice bind only a click method, so they get no
    // field on the target and are held only by the unbinder.
    view = finder.findRequiredView(source, R.id.title_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_repeat, "method 'onClick'");
    unbinder.repeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_label, "method 'onClick'");
    unbinder.labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_voice, "method 'onClick'");
    unbinder.voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return a subclass of InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /** Unbinder that clears the click listeners and nulls the target's views. */
  protected static class InnerUnbinder<T extends EditAlarmActivity> implements Unbinder {
    private T target;

    View delAlarmView;
    View saveView;
    View cancelView;
    View repeatView;
    View labelView;
    View voiceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: unbind nulls it, so a second call fails here rather
      // than touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind set and removes the listeners from the six views bind registered.
     */
    protected void unbind(T target) {
      target.timepickerview = null;
      target.repeatText = null;
      target.labelText = null;
      target.voiceText = null;

      delAlarmView.setOnClickListener(null);
      target.delAlarm = null;

      saveView.setOnClickListener(null);
      target.titleSave = null;

      cancelView.setOnClickListener(null);
      repeatView.setOnClickListener(null);
      labelView.setOnClickListener(null);
      voiceView.setOnClickListener(null);
    }
  }
}
