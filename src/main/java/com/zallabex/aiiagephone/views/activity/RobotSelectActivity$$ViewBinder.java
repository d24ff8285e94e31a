/*
 * Binds RobotSelectActivity's list, title and empty-state views by id, and routes clicks on the
 * back view to the activity's onClick through a debouncing listener. findRequiredView fails at
 * bind time if any of these ids is missing from the source. The returned unbinder keeps the back
 * view so that unbind can null the three view fields and detach the click listener. Unbinding
 * works once; a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class RobotSelectActivity$$ViewBinder<T extends RobotSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.robot_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.robot_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.rl_no_robot, "field 'rlNoRobot'");
    target.rlNoRobot = finder.castView(view, R.id.rl_no_robot, "field 'rlNoRobot'");
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    // The target has no field for the back view, so the unbinder keeps it here; unbind needs it to
    // remove the listener.
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RobotSelectActivity> implements Unbinder {
    private T target;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here instead of touching
      // cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.mainTitle = null;
      target.rlNoRobot = null;

      mainBackView.setOnClickListener(null);
    }
  }
}
