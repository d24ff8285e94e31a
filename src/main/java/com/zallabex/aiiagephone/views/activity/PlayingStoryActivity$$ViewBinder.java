/*
 * Wires the views of the story playing screen into a PlayingStoryActivity and later releases them.
 * bind looks up each required view by id in the source and casts it into the matching target
 * field. For the five clickable views it also installs a debouncing click listener that forwards
 * to target.onViewClicked, and it keeps those views in the returned InnerUnbinder. Calling unbind
 * once on that unbinder removes the listeners and nulls every bound field, so the activity no
 * longer refers to the views.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.widgets.MarqueeTextView;

public class PlayingStoryActivity$$ViewBinder<T extends PlayingStoryActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails when its id is absent from the source layout. The quoted
   * description names the field and method for that failure message, so a layout edit that drops
   * one of these ids breaks binding as soon as the activity binds.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_list, "field 'titleList' and method 'onViewClicked'");
    target.titleList = finder.castView(view, R.id.title_list, "field 'titleList'");
    // The raw view is kept so unbind can clear its listener even after the target field has been
    // nulled.
    unbinder.titleListView = view;
    // The debouncing listener filters repeated clicks in quick succession, so a fast double tap on
    // a transport button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.playing_back, "field 'playingBack' and method 'onViewClicked'");
    target.playingBack = finder.castView(view, R.id.playing_back, "field 'playingBack'");
    unbinder.playingBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_bottom_pre, "field 'ivTabBottomPre' and method 'onViewClicked'");
    target.ivTabBottomPre = finder.castView(view, R.id.iv_tab_bottom_pre, "field 'ivTabBottomPre'");
    unbinder.ivTabBottomPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_bottom_control, "field 'ivTabBottomControl' and method 'onViewClicked'");
    target.ivTabBottomControl = finder.castView(view, R.id.iv_tab_bottom_control, "field 'ivTabBottomControl'");
    unbinder.ivTabBottomControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tab_bottom_next, "field 'ivTabBottomNext' and method 'onViewClicked'");
    target.ivTabBottomNext = finder.castView(view, R.id.iv_tab_bottom_next, "field 'ivTabBottomNext'");
    unbinder.ivTabBottomNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no listener, so the unbinder keeps no reference to them and only nulls
    // their fields.
    view = finder.findRequiredView(source, R.id.title_story_name, "field 'titleStoryName'");
    target.titleStoryName = finder.castView(view, R.id.title_story_name, "field 'titleStoryName'");
    view = finder.findRequiredView(source, R.id.rl_playing_title, "field 'rlPlayingTitle'");
    target.rlPlayingTitle = finder.castView(view, R.id.rl_playing_title, "field 'rlPlayingTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views, so unbind can undo what bind set up.
   */
  protected static class InnerUnbinder<T extends PlayingStoryActivity> implements Unbinder {
    private T target;

    View titleListView;

    View playingBackView;

    View ivTabBottomPreView;

    View ivTabBottomControlView;

    View ivTabBottomNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can extend the release. Listeners are cleared on the stored views,
     * and then each target field is set to null.
     */
    protected void unbind(T target) {
      titleListView.setOnClickListener(null);
      target.titleList = null;

      playingBackView.setOnClickListener(null);
      target.playingBack = null;

      ivTabBottomPreView.setOnClickListener(null);
      target.ivTabBottomPre = null;

      ivTabBottomControlView.setOnClickListener(null);
      target.ivTabBottomControl = null;

      ivTabBottomNextView.setOnClickListener(null);
      target.ivTabBottomNext = null;

      target.titleStoryName = null;
      target.rlPlayingTitle = null;
    }
  }
}
