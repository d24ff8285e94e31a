/*
 * Binds ScheduleInformDialog's label, name and time text views and its confirm button by id, and
 * sends confirm clicks to onViewClicked through a debouncing listener. A missing id fails at bind
 * time. The returned unbinder keeps the confirm view so that unbind can detach its listener and
 * clear the bound fields. It can be unbound only once; a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class ScheduleInformDialog$$ViewBinder<T extends ScheduleInformDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
    target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
    view = finder.findRequiredView(source, R.id.tv_schedule_name, "field 'tvScheduleName'");
    target.tvScheduleName = finder.castView(view, R.id.tv_schedule_name, "field 'tvScheduleName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The same view is also stored in btnConfirm, but the unbinder keeps its own reference for
    // removing the listener.
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ScheduleInformDialog> implements Unbinder {
    private T target;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvLable = null;
      target.tvScheduleName = null;
      target.tvTime = null;

      // The listener is removed through the stored reference before btnConfirm is nulled.
      confirmView.setOnClickListener(null);
      target.btnConfirm = null;
    }
  }
}
