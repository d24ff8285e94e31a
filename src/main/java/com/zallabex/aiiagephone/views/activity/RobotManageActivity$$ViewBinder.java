/*
 * Connects a RobotManageActivity to the views in its inflated layout and later disconnects them.
 * bind looks up each required id in source, casts it to the field's type and stores it on the
 * target. For the three clickable ids it also attaches a debouncing listener that forwards to
 * target.onClick. The views that carry listeners are kept in an InnerUnbinder, so unbind can
 * detach those listeners and null the target's view fields, dropping the activity's references to
 * them.
 */
package com.zallabex.aiiagephone.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.ShakeImageView;

public class RobotManageActivity$$ViewBinder<T extends RobotManageActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T target, Object source)
  {
    RobotManageActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView reports a missing id using the description string, so a layout without
    // robot_add_btn fails at bind time rather than leaving the field null.
    View view = (View)finder.findRequiredView(source, R.id.robot_add_btn, "field 'robotAddBtn' and method 'onClick'");
    target.robotAddBtn = ((ShakeImageView) finder.castView(view, R.id.robot_add_btn, "field 'robotAddBtn'"));
    unbinder.robotAddBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.robot_list, "field 'recyclerView'");
    target.recyclerView = ((RecyclerView) finder.castView(view, R.id.robot_list, "field 'recyclerView'"));
    view = (View)finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = ((TextView) finder.castView(view, R.id.main_title, "field 'mainTitle'"));
    view = (View)finder.findRequiredView(source, R.id.rl_no_robot, "field 'rlNoRobot'");
    target.rlNoRobot = ((RelativeLayout) finder.castView(view, R.id.rl_no_robot, "field 'rlNoRobot'"));
    // main_back and iv_no_robot have no field on the target, only a listener. The unbinder
    // therefore keeps the view itself so it can clear that listener later.
    view = (View)finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    unbinder.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.iv_no_robot, "method 'onClick'");
    unbinder.ivNoRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * This is protected, so a subclass of this binder can return its own InnerUnbinder subclass.
   */
  protected RobotManageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RobotManageActivity>
    implements Unbinder
  {
    private T target;
    View robotAddBtnView;
    View mainBackView;
    View ivNoRobotView;

    protected InnerUnbinder(T target)
    {
      this.target = target;
    }

    public final void unbind() {
      // target doubles as the bound flag: after the first unbind it is null, so a second call
      // throws instead of touching views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target)
    {
      robotAddBtnView.setOnClickListener(null);
      target.robotAddBtn = null;
      target.recyclerView = null;
      target.mainTitle = null;
      target.rlNoRobot = null;
      mainBackView.setOnClickListener(null);
      ivNoRobotView.setOnClickListener(null);
    }
  }
}
