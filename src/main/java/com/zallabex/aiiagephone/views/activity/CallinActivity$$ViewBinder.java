/*
 * Looks up each required view of the incoming-call screen by its layout id, casts it to the
 * field's type and stores it in the matching field of the target activity. bind returns an
 * unbinder that remembers the target, and unbind nulls those same fields once and then refuses a
 * second call. The description string passed with each lookup names the field, so it shows up in
 * the exception when a view is missing or has the wrong type.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.customviews.WaterRippleView;

public class CallinActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.CallinActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. createUnbinder is protected, so a subclass binder
    // can supply an unbinder that also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source. A layout missing any of these six
    // views therefore fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.callin_bg_avatar, "field 'bg_avatar'");
    target.bg_avatar = finder.castView(view, R.id.callin_bg_avatar, "field 'bg_avatar'");
    view = finder.findRequiredView(source, R.id.callin_logo_anim, "field 'callin_logo_anim'");
    target.callin_logo_anim = finder.castView(view, R.id.callin_logo_anim, "field 'callin_logo_anim'");
    view = finder.findRequiredView(source, R.id.robot_hunup, "field 'robot_hunup'");
    target.robot_hunup = finder.castView(view, R.id.robot_hunup, "field 'robot_hunup'");
    view = finder.findRequiredView(source, R.id.robot_callin, "field 'robot_callin'");
    target.robot_callin = finder.castView(view, R.id.robot_callin, "field 'robot_callin'");
    view = finder.findRequiredView(source, R.id.callin_avatar, "field 'iv_callin_avatar'");
    target.iv_callin_avatar = finder.castView(view, R.id.callin_avatar, "field 'iv_callin_avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'callinRobotName'");
    target.callinRobotName = finder.castView(view, R.id.name, "field 'callinRobotName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.CallinActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields that bind set. No listeners were attached in bind, so nothing
     * else needs undoing.
     */
    protected void unbind(T target) {
      target.bg_avatar = null;
      target.callin_logo_anim = null;
      target.robot_hunup = null;
      target.robot_callin = null;
      target.iv_callin_avatar = null;
      target.callinRobotName = null;
    }
  }
}
