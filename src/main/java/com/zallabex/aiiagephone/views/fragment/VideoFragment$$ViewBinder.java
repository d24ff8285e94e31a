/*
 * Connects a VideoFragment to the views of its inflated layout. bind finds each required view by
 * id in the source and casts it into the matching field of the target. For four views it also
 * installs a debounced click listener that forwards to target.onClick. It returns an InnerUnbinder
 * holding those four views, whose unbind removes their listeners and nulls the target's eight view
 * fields. Unbinding works once; a second call throws IllegalStateException.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored in it as
    // soon as it is found; subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so the error raised when the id is
    // missing from the layout says which binding needed it.
    view = finder.findRequiredView(source, R.id.video_new_message, "field 'videoNewMessage' and method 'onClick'");
    target.videoNewMessage = finder.castView(view, R.id.video_new_message, "field 'videoNewMessage'");
    unbinder.videoNewMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.robot_title_bar, "field 'robotTitleBar'");
    target.robotTitleBar = finder.castView(view, R.id.robot_title_bar, "field 'robotTitleBar'");
    view = finder.findRequiredView(source, R.id.status_desc_label, "field 'statusDescLabel'");
    target.statusDescLabel = finder.castView(view, R.id.status_desc_label, "field 'statusDescLabel'");
    view = finder.findRequiredView(source, R.id.robot_title, "field 'robotTitle'");
    target.robotTitle = finder.castView(view, R.id.robot_title, "field 'robotTitle'");
    view = finder.findRequiredView(source, R.id.rl_xiaowu, "field 'rlXiaowu'");
    target.rlXiaowu = finder.castView(view, R.id.rl_xiaowu, "field 'rlXiaowu'");
    view = finder.findRequiredView(source, R.id.pointlayout, "field 'mNumLayout'");
    target.mNumLayout = finder.castView(view, R.id.pointlayout, "field 'mNumLayout'");
    view = finder.findRequiredView(source, R.id.pager_robot, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager_robot, "field 'pager'");
    view = finder.findRequiredView(source, R.id.fragment_call, "field 'callLayout'");
    target.callLayout = finder.castView(view, R.id.fragment_call, "field 'callLayout'");
    // This view is wanted only for its click listener, so it is kept in the unbinder but stored in
    // no field of the target.
    view = finder.findRequiredView(source, R.id.iv_xiaowu, "method 'onClick'");
    unbinder.ivXiaowuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.robot_callout, "method 'onClick'");
    unbinder.robotCalloutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.robot_look, "method 'onClick'");
    unbinder.robotLookView = view;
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

  protected static class InnerUnbinder<T extends VideoFragment> implements Unbinder {
    private T target;

    View videoNewMessageView;

    View ivXiaowuView;

    View robotCalloutView;

    View robotLookView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means the bindings are already cleared, so a repeat
      // call fails here instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed only from the four views saved at bind time; the other four fields
     * never got a listener and are just nulled.
     */
    protected void unbind(T target) {
      videoNewMessageView.setOnClickListener(null);
      target.videoNewMessage = null;
      target.robotTitleBar = null;
      target.statusDescLabel = null;
      target.robotTitle = null;
      target.rlXiaowu = null;
      target.mNumLayout = null;
      target.pager = null;
      target.callLayout = null;
      ivXiaowuView.setOnClickListener(null);
      robotCalloutView.setOnClickListener(null);
      robotLookView.setOnClickListener(null);
    }
  }
}
