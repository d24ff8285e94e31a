/*
 * Binds the outgoing-call screen's four views into CalloutActivity's fields and connects the call
 * button to the activity's onClick through a debouncing listener. The unbinder keeps a reference
 * to the button view, so unbind can detach the listener as well as null the fields. Unbinding
 * twice throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class CalloutActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.CalloutActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.robot_callname, "field 'tv_robot_callname'");
    target.tv_robot_callname = finder.castView(view, R.id.robot_callname, "field 'tv_robot_callname'");
    view = finder.findRequiredView(source, R.id.robot_callface, "field 'iv_robot_callface'");
    target.iv_robot_callface = finder.castView(view, R.id.robot_callface, "field 'iv_robot_callface'");
    view = finder.findRequiredView(source, R.id.robot_calltext, "field 'tv_robot_calltext'");
    target.tv_robot_calltext = finder.castView(view, R.id.robot_calltext, "field 'tv_robot_calltext'");
    // The description names both the field and the method, because this view also carries the
    // click handler.
    view = finder.findRequiredView(source, R.id.robot_callbtn, "field 'ib_robot_callbtn' and method 'onClick'");
    target.ib_robot_callbtn = finder.castView(view, R.id.robot_callbtn, "field 'ib_robot_callbtn'");
    // Kept in the unbinder because unbind nulls the target's field but still has to reach the view
    // to remove the listener.
    unbinder.robotCallbtnView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.CalloutActivity> implements Unbinder {
    private T target;

    View robotCallbtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_robot_callname = null;
      target.iv_robot_callface = null;
      target.tv_robot_calltext = null;
      // Removing the listener drops the anonymous class's reference to target from the view.
      robotCallbtnView.setOnClickListener(null);
      target.ib_robot_callbtn = null;
    }
  }
}
