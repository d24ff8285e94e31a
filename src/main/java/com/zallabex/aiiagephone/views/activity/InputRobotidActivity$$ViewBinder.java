/*
 * Connects InputRobotidActivity to its layout: ButterKnife.bind in the activity calls bind, which
 * looks up the robot id field, the title and the next button, stores them in the activity's
 * fields, and sends clicks on the next and back views to the activity's onClick. The returned
 * InnerUnbinder keeps both clicked views so that unbind can detach their listeners when it nulls
 * the activity's fields.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class InputRobotidActivity$$ViewBinder<T extends InputRobotidActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InputRobotidActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, and
    // castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.input_robotid, "field 'textView'");
    target.textView = finder.castView(view, R.id.input_robotid, "field 'textView'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.input_next, "field 'inputNext' and method 'onClick'");
    target.inputNext = finder.castView(view, R.id.input_next, "field 'inputNext'");
    unbinder.inputNextView = view;
    // DebouncingOnClickListener drops further clicks until the next frame once one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field in the activity, so only the unbinder holds it, and only to clear
    // its listener later.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InputRobotidActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InputRobotidActivity$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends InputRobotidActivity> implements Unbinder {
    private T target;

    View inputNextView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once: target is cleared after the first call, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textView = null;
      target.mainTitle = null;
      inputNextView.setOnClickListener(null);
      target.inputNext = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
