/*
 * Wires the face recording screen's views into the activity's fields and sends clicks on the
 * finish button and the back control to the activity's single onClick handler. bind looks up each
 * view by id and casts it into the matching field. It keeps both clickable views in an
 * InnerUnbinder, which later detaches their listeners and nulls the fields; unbind may run only
 * once per bind.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class FaceRecordActivity$$ViewBinder<T extends FaceRecordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the layout has no view with this id; the description string only
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.finish_bt, "field 'finish' and method 'onClick'");
    target.finish = finder.castView(view, R.id.finish_bt, "field 'finish'");
    // Kept here so unbind can detach the listener without going through the target's field.
    unbinder.finishView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.capture_preview, "field 'capturePreview'");
    target.capturePreview = finder.castView(view, R.id.capture_preview, "field 'capturePreview'");
    view = finder.findRequiredView(source, R.id.tv_record_remind, "field 'recordRemind'");
    target.recordRemind = finder.castView(view, R.id.tv_record_remind, "field 'recordRemind'");
    view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'");
    target.scanLine = finder.castView(view, R.id.capture_scan_line, "field 'scanLine'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // The back control has no field on the activity, so only the unbinder holds it, for clearing
    // its listener.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FaceRecordActivity> implements Unbinder {
    private T target;

    View finishView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each bind result can be unbound
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      finishView.setOnClickListener(null);
      target.finish = null;
      target.capturePreview = null;
      target.recordRemind = null;
      target.scanLine = null;
      target.mainTitle = null;
      backView.setOnClickListener(null);
    }
  }
}
