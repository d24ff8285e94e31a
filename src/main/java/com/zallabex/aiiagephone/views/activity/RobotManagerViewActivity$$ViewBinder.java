/*
 * Attaches the views of a RobotManagerViewActivity to its fields and wires its click handlers, all
 * through ButterKnife's Finder. bind looks up each required view by id in source and casts it into
 * one of the target's five view fields. It also gives four clickable rows a debouncing listener
 * that forwards to target.onClick. Those four rows are kept in an InnerUnbinder, so that unbind
 * can later null the fields and detach the listeners. unbind works only after bind, and only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.NoScrollGridView;
import com.zallabex.aiiagephone.widgets.RoundImageView;

public class RobotManagerViewActivity$$ViewBinder<T extends com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected so a subclass can supply its own InnerUnbinder. The unbinder
    // keeps the target until unbind clears it.
    RobotManagerViewActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when source has no view with this id, and the quoted description
    // names the field in that error. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_robot_name, "field 'tv_robot_name'");
    target.tv_robot_name = finder.castView(view, R.id.tv_robot_name, "field 'tv_robot_name'");
    view = finder.findRequiredView(source, R.id.tv_robot_number, "field 'tv_robot_number'");
    target.tv_robot_number = finder.castView(view, R.id.tv_robot_number, "field 'tv_robot_number'");
    view = finder.findRequiredView(source, R.id.head_pic_circle, "field 'iv_circle_head'");
    target.iv_circle_head = finder.castView(view, R.id.head_pic_circle, "field 'iv_circle_head'");
    view = finder.findRequiredView(source, R.id.gv_activity_robot_manager, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gv_activity_robot_manager, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    // Click-only views are stored on the unbinder, not the target, because unbind needs them to
    // remove the listeners.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession. All four listeners
    // call the same target.onClick, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_robot_touxiang, "method 'onClick'");
    unbinder.rlRobotTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_robotname, "method 'onClick'");
    unbinder.rlRobotnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_deleterobot, "method 'onClick'");
    unbinder.rlDeleterobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.zallabex.aiiagephone.views.activity.RobotManagerViewActivity> implements Unbinder {
    private T target;

    View mainBackView;

    View rlRobotTouxiangView;

    View rlRobotnameView;

    View rlDeleterobotView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // touching cleared bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the five view fields on the target and removes the four click listeners that bind
     * attached.
     */
    protected void unbind(T target) {
      target.tv_robot_name = null;
      target.tv_robot_number = null;
      target.iv_circle_head = null;
      target.gridView = null;
      target.mainTitle = null;

      mainBackView.setOnClickListener(null);

      rlRobotTouxiangView.setOnClickListener(null);

      rlRobotnameView.setOnClickListener(null);

      rlDeleterobotView.setOnClickListener(null);
    }
  }
}
