/*
 * Connects MyRobotFragment to its layout. bind finds the avatar and name views, stores them in the
 * fragment's fields, and sends avatar clicks to onClick through a debouncing listener. The
 * returned InnerUnbinder keeps the avatar view, so unbind can remove that listener and then null
 * both fields. A second unbind throws.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class MyRobotFragment$$ViewBinder<T extends MyRobotFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The avatar is both a bound field and a click source, so the same view is cast into iv_head
    // and also kept on the unbinder for unbinding.
    view = finder.findRequiredView(source, R.id.profile_avatar, "field 'iv_head' and method 'onClick'");
    target.iv_head = finder.castView(view, R.id.profile_avatar, "field 'iv_head'");
    unbinder.avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.robot_name, "field 'tv_robot_name'");
    target.tv_robot_name = finder.castView(view, R.id.robot_name, "field 'tv_robot_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyRobotFragment> implements Unbinder {
    private T target;

    View avatarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listener is removed before the fields are cleared, using the view stored during bind
     * rather than iv_head.
     */
    protected void unbind(T target) {
      avatarView.setOnClickListener(null);
      target.iv_head = null;
      target.tv_robot_name = null;
    }
  }
}
