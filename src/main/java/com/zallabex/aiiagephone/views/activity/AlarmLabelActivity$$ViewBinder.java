/*
 * Binds the alarm-label screen's input and length label, and routes clicks on cancel, confirm and
 * delete to the activity's onClick through debouncing listeners. The returned unbinder keeps the
 * three clickable views so it can detach their listeners and null the two target fields. Unbinding
 * works once; a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AlarmLabelActivity$$ViewBinder<T extends AlarmLabelActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    AlarmLabelActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.tv_text_length, "field 'tvTextLength'");
    target.tvTextLength = finder.castView(view, R.id.tv_text_length, "field 'tvTextLength'");
    view = finder.findRequiredView(source, R.id.input_alarm_label, "field 'inputAlarmLabel'");
    target.inputAlarmLabel = finder.castView(view, R.id.input_alarm_label, "field 'inputAlarmLabel'");
    view = finder.findRequiredView(source, R.id.title_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // Confirm and cancel set no target fields; their only references are kept on the unbinder for
    // later cleanup.
    view = finder.findRequiredView(source, R.id.title_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // The delete button here is bound only for clicks, so the activity holds no field for it and
    // nothing changes its visibility.
    view = finder.findRequiredView(source, R.id.ImBt_delect, "method 'onClick'");
    unbinder.delectView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AlarmLabelActivity> implements Unbinder {

    View cancelView;

    View confirmView;

    View delectView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeated unbind throws instead
      // of acting twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners stops clicks from reaching a finished activity, and nulling the
     * fields releases the views it held.
     */
    protected void unbind(T target) {
      target.tvTextLength = null;
      target.inputAlarmLabel = null;
      cancelView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      delectView.setOnClickListener(null);
    }
  }
}
