/*
 * Looks up each bound view of a VideoActivity by resource id, casts it into the matching activity
 * field, and gives five of them (ctrladdvideo, ctrlcam, videoHungup, inviteView2, inviteView3) a
 * debounced click listener that forwards to the activity's single onClick. The returned
 * InnerUnbinder keeps those five views so that unbind can detach their listeners and then null
 * every bound field. Each binding can be released only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.customviews.FourDirectionJoystickView;
import com.zallabex.aiiagephone.views.customviews.JoystickView;
import com.tencent.av.opengl.ui.GLRootView;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ViewBinder<T> {

  @Override@SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each listener-bearing view can be recorded
    // on it as soon as it is bound. createUnbinder is the hook a subclass can override to supply
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is
    // absent, instead of returning null. This is why every field here can be used without a null
    // check right after bind.
    view = finder.findRequiredView(source, R.id.av_video_glview, "field 'avVideoGlview'");
    target.avVideoGlview = finder.castView(view, R.id.av_video_glview, "field 'avVideoGlview'");
    view = finder.findRequiredView(source, R.id.ctrlmain, "field 'ctrlmain'");
    target.ctrlmain = finder.castView(view, R.id.ctrlmain, "field 'ctrlmain'");
    view = finder.findRequiredView(source, R.id.ctrl_Layout, "field 'ctrlLayout'");
    target.ctrlLayout = finder.castView(view, R.id.ctrl_Layout, "field 'ctrlLayout'");
    // The description names both the field and onClick because a missing view breaks both the
    // field binding and the listener.
    view = finder.findRequiredView(source, R.id.ctrladdvideo, "field 'ctrladdvideo' and method 'onClick'");
    target.ctrladdvideo = finder.castView(view, R.id.ctrladdvideo, "field 'ctrladdvideo'");
    // The view is recorded on the unbinder so that unbind clears the listener on the same view
    // instance it was set on, independently of the target's field.
    unbinder.ctrladdvideoView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick, so a
    // quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five listeners call the same target.onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrlcam, "field 'ctrlcam' and method 'onClick'");
    target.ctrlcam = finder.castView(view, R.id.ctrlcam, "field 'ctrlcam'");
    unbinder.ctrlcamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctrlhead_joystick, "field 'ctrlheadJoystick'");
    target.ctrlheadJoystick = finder.castView(view, R.id.ctrlhead_joystick, "field 'ctrlheadJoystick'");
    view = finder.findRequiredView(source, R.id.ctrl_head_Layout, "field 'ctrlHeadLayout'");
    target.ctrlHeadLayout = finder.castView(view, R.id.ctrl_head_Layout, "field 'ctrlHeadLayout'");
    view = finder.findRequiredView(source, R.id.video_time, "field 'videoTime'");
    target.videoTime = finder.castView(view, R.id.video_time, "field 'videoTime'");
    view = finder.findRequiredView(source, R.id.video_hungup, "field 'videoHungup' and method 'onClick'");
    target.videoHungup = finder.castView(view, R.id.video_hungup, "field 'videoHungup'");
    unbinder.videoHungupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_view1, "field 'inviteView1'");
    target.inviteView1 = finder.castView(view, R.id.invite_view1, "field 'inviteView1'");
    view = finder.findRequiredView(source, R.id.invite_view2, "field 'inviteView2' and method 'onClick'");
    target.inviteView2 = finder.castView(view, R.id.invite_view2, "field 'inviteView2'");
    unbinder.inviteView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.invite_view3, "field 'inviteView3' and method 'onClick'");
    target.inviteView3 = finder.castView(view, R.id.invite_view3, "field 'inviteView3'");
    unbinder.inviteView3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.large_size_preview, "field 'largeSizePreview'");
    target.largeSizePreview = finder.castView(view, R.id.large_size_preview, "field 'largeSizePreview'");
    view = finder.findRequiredView(source, R.id.small_size_preview, "field 'smallSizePreview'");
    target.smallSizePreview = finder.castView(view, R.id.small_size_preview, "field 'smallSizePreview'");
    view = finder.findRequiredView(source, R.id.small_size_preview_layout, "field 'smallSizePreviewLayout'");
    target.smallSizePreviewLayout = finder.castView(view, R.id.small_size_preview_layout, "field 'smallSizePreviewLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * The target field doubles as the "still bound" flag. It is non-null from construction until the
   * first unbind.
   */
  protected static class InnerUnbinder<T extends VideoActivity> implements Unbinder {
    private T target;

    View ctrladdvideoView;

    View ctrlcamView;

    View videoHungupView;

    View inviteView2View;

    View inviteView3View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so bindings are released at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(T) returns, so an overriding unbind(T) still receives
      // the live activity.
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, and fields without listeners are simply
     * nulled. Afterwards every bound field of the activity is null, so code that runs later, such
     * as the activity's timer callback, has to null-check the views.
     */
    protected void unbind(T target) {
      target.avVideoGlview = null;
      target.ctrlmain = null;
      target.ctrlLayout = null;
      ctrladdvideoView.setOnClickListener(null);
      target.ctrladdvideo = null;
      ctrlcamView.setOnClickListener(null);
      target.ctrlcam = null;
      target.ctrlheadJoystick = null;
      target.ctrlHeadLayout = null;
      target.videoTime = null;
      videoHungupView.setOnClickListener(null);
      target.videoHungup = null;
      target.inviteView1 = null;
      inviteView2View.setOnClickListener(null);
      target.inviteView2 = null;
      inviteView3View.setOnClickListener(null);
      target.inviteView3 = null;
      target.largeSizePreview = null;
      target.smallSizePreview = null;
      target.smallSizePreviewLayout = null;
    }
  }
}
