/*
 * Wires the views of a DiscoveryFragment layout to its fields and click handler, then undoes that
 * wiring when asked. bind looks up each required view in the source by resource id. Where the
 * fragment has a field for that view, bind stores the view there with its type. It also attaches a
 * debouncing listener that forwards every click to the fragment's single onClick. The returned
 * InnerUnbinder keeps the clicked views so unbind can detach their listeners and clear the
 * fragment's fields, and it can be used once.
 */
package com.zallabex.aiiagephone.views.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each view given a click listener can be recorded on it
    // as binding proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.anim_container, "field 'animContainer'");
    target.animContainer = finder.castView(view, R.id.anim_container, "field 'animContainer'");
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.ll_main_title, "field 'llMainTitle'");
    target.llMainTitle = finder.castView(view, R.id.ll_main_title, "field 'llMainTitle'");
    // This view is both a field and a click target, so it is cast into rLFunctionShow and also
    // gets a listener. The click targets below are only looked up and recorded on the unbinder,
    // not kept on the fragment.
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_function_show, "field 'rLFunctionShow' and method 'onClick'");
    target.rLFunctionShow = finder.castView(view, R.id.fragmentDiscovery_function_show, "field 'rLFunctionShow'");
    unbinder.functionShowView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs. Every bound
    // view routes to the same target.onClick, which tells the entries apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_remote_talk, "method 'onClick'");
    unbinder.remoteTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_alarm, "method 'onClick'");
    unbinder.alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_schedule, "method 'onClick'");
    unbinder.scheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_known_people_ask, "method 'onClick'");
    unbinder.knownPeopleAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_music_control, "method 'onClick'");
    unbinder.musicControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentDiscovery_story_control, "method 'onClick'");
    unbinder.storyControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass can return its own InnerUnbinder with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscoveryFragment> implements Unbinder {
    private T target;

    View remoteTalkView;

    View alarmView;

    View scheduleView;

    View knownPeopleAskView;

    View musicControlView;

    View storyControlView;

    View functionShowView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call makes any second call throw instead of touching the
     * views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only animContainer, mainTitle, llMainTitle and rLFunctionShow are fragment fields, so only
     * those are nulled. The other views are released by removing their listeners, using the
     * references saved during bind.
     */
    protected void unbind(T target) {
      target.animContainer = null;
      target.mainTitle = null;
      target.llMainTitle = null;
      functionShowView.setOnClickListener(null);
      target.rLFunctionShow = null;
      remoteTalkView.setOnClickListener(null);
      alarmView.setOnClickListener(null);
      scheduleView.setOnClickListener(null);
      knownPeopleAskView.setOnClickListener(null);
      musicControlView.setOnClickListener(null);
      storyControlView.setOnClickListener(null);
    }
  }
}
