/*
 * Connects FunctionShowActivity's fields and click handling to the views of its layout, and later
 * undoes that connection. bind looks up each required view in source by resource id, casts it, and
 * stores it in the matching target field. For the thirteen clickable views it also installs a
 * debouncing listener that forwards to target.onClick and records the view in an InnerUnbinder,
 * which bind returns. Calling that unbinder's unbind removes the listeners through the recorded
 * views and nulls the target's fields. unbind may run once per bind; a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.ContinuedButton;

/**
 * Binds any FunctionShowActivity subtype; T lets the returned unbinder keep the exact target type.
 */
public class FunctionShowActivity$$ViewBinder<T extends FunctionShowActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as its listener is set. createUnbinder is the hook a subclass can override to supply its own
    // InnerUnbinder.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws an exception carrying the description text if source has no view
    // with this id, so a layout missing any of these ids fails here instead of leaving a null
    // field. castView reports a wrong view type with the same description.
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = (TextView) finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = (TextView) finder.castView(view, R.id.text_del, "field 'tvDel'");
    // The view is also kept on the unbinder because unbind later nulls target.tvDel and still
    // needs the view to remove its listener.
    viewBinding.tvDelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
    // clickable view below routes to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_add_robot, "field 'addRobot' and method 'onClick'");
    target.addRobot = (TextView) finder.castView(view, R.id.text_add_robot, "field 'addRobot'");
    viewBinding.addRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_clear_up, "field 'clearUp' and method 'onClick'");
    target.clearUp = (TextView) finder.castView(view, R.id.text_clear_up, "field 'clearUp'");
    viewBinding.clearUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_recycler_talk, "field 'recyclerTalk' and method 'onClick'");
    target.recyclerTalk = (TextView) finder.castView(view, R.id.text_recycler_talk, "field 'recyclerTalk'");
    viewBinding.recyclerTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_dance, "field 'dance' and method 'onClick'");
    target.dance = (TextView) finder.castView(view, R.id.text_dance, "field 'dance'");
    viewBinding.danceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_follow, "field 'follow' and method 'onClick'");
    target.follow = (TextView) finder.castView(view, R.id.text_follow, "field 'follow'");
    viewBinding.followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_head_reset, "field 'headReset' and method 'onClick'");
    target.headReset = (TextView) finder.castView(view, R.id.text_head_reset, "field 'headReset'");
    viewBinding.headResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_play_video, "field 'playVideo' and method 'onClick'");
    target.playVideo = (TextView) finder.castView(view, R.id.text_play_video, "field 'playVideo'");
    viewBinding.playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_algorithm_show, "field 'algorithmShow' and method 'onClick'");
    target.algorithmShow = (TextView) finder.castView(view, R.id.text_algorithm_show, "field 'algorithmShow'");
    viewBinding.algorithmShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_body_light, "field 'bodyLight' and method 'onClick'");
    target.bodyLight = (TextView) finder.castView(view, R.id.text_body_light, "field 'bodyLight'");
    viewBinding.bodyLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_see_to_talk, "field 'seeToTalk' and method 'onClick'");
    target.seeToTalk = (TextView) finder.castView(view, R.id.text_see_to_talk, "field 'seeToTalk'");
    viewBinding.seeToTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_stop_current_order, "field 'stopCurrentOrder' and method 'onClick'");
    target.stopCurrentOrder = (TextView) finder.castView(view, R.id.tv_stop_current_order, "field 'stopCurrentOrder'");
    viewBinding.stopCurrentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight ContinuedButton fields get no click listener here, since the activity attaches its
    // own hold listeners to them, so the unbinder records nothing for them.
    view = finder.findRequiredView(source, R.id.cb_turn_left_body, "field 'turnLeftBody'");
    target.turnLeftBody = (ContinuedButton) finder.castView(view, R.id.cb_turn_left_body, "field 'turnLeftBody'");
    view = finder.findRequiredView(source, R.id.cb_turn_right_body, "field 'turnRightBody'");
    target.turnRightBody = (ContinuedButton) finder.castView(view, R.id.cb_turn_right_body, "field 'turnRightBody'");
    view = finder.findRequiredView(source, R.id.cb_turn_left_head, "field 'turnLeftHead'");
    target.turnLeftHead = (ContinuedButton) finder.castView(view, R.id.cb_turn_left_head, "field 'turnLeftHead'");
    view = finder.findRequiredView(source, R.id.cb_turn_right_head, "field 'turnRightHead'");
    target.turnRightHead = (ContinuedButton) finder.castView(view, R.id.cb_turn_right_head, "field 'turnRightHead'");
    view = finder.findRequiredView(source, R.id.cb_go_ahead, "field 'goAhead'");
    target.goAhead = (ContinuedButton) finder.castView(view, R.id.cb_go_ahead, "field 'goAhead'");
    view = finder.findRequiredView(source, R.id.cb_go_back, "field 'goBack'");
    target.goBack = (ContinuedButton) finder.castView(view, R.id.cb_go_back, "field 'goBack'");
    view = finder.findRequiredView(source, R.id.cb_head_up, "field 'headUp'");
    target.headUp = (ContinuedButton) finder.castView(view, R.id.cb_head_up, "field 'headUp'");
    view = finder.findRequiredView(source, R.id.cb_head_down, "field 'headDown'");
    target.headDown = (ContinuedButton) finder.castView(view, R.id.cb_head_down, "field 'headDown'");
    // main_back is bound for its click only: no activity field receives it, so only the unbinder
    // keeps a reference to it.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    viewBinding.mainBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Teardown is left to the caller: nothing in this class calls unbind on the returned object.
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the clickable views whose listeners must be removed; bind
   * writes the package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends FunctionShowActivity> implements Unbinder {
    private T target;

    View tvDelView;

    View addRobotView;

    View clearUpView;

    View recyclerTalkView;

    View danceView;

    View followView;

    View headResetView;

    View playVideoView;

    View algorithmShowView;

    View bodyLightView;

    View seeToTalkView;

    View stopCurrentOrderView;

    View mainBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind throws instead of
      // working on cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind(T) runs first and target is nulled only after it returns.
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind. For each clickable view, the listener is removed through the view stored here
     * before the target's matching field is nulled. Plain fields such as mainTitle, recyclerView
     * and the ContinuedButtons are only nulled. A subclass overriding this receives the target as
     * a parameter.
     */
    protected void unbind(T target) {
      target.mainTitle = null;
      target.recyclerView = null;
      tvDelView.setOnClickListener(null);
      target.tvDel = null;
      addRobotView.setOnClickListener(null);
      target.addRobot = null;
      clearUpView.setOnClickListener(null);
      target.clearUp = null;
      recyclerTalkView.setOnClickListener(null);
      target.recyclerTalk = null;
      danceView.setOnClickListener(null);
      target.dance = null;
      followView.setOnClickListener(null);
      target.follow = null;
      headResetView.setOnClickListener(null);
      target.headReset = null;
      playVideoView.setOnClickListener(null);
      target.playVideo = null;
      algorithmShowView.setOnClickListener(null);
      target.algorithmShow = null;
      bodyLightView.setOnClickListener(null);
      target.bodyLight = null;
      seeToTalkView.setOnClickListener(null);
      target.seeToTalk = null;
      stopCurrentOrderView.setOnClickListener(null);
      target.stopCurrentOrder = null;
      target.turnLeftBody = null;
      target.turnRightBody = null;
      target.turnLeftHead = null;
      target.turnRightHead = null;
      target.goAhead = null;
      target.goBack = null;
      target.headUp = null;
      target.headDown = null;
      mainBackView.setOnClickListener(null);
    }
  }
}
