/*
 * Binds the alarm repeat screen's views for ButterKnife. bind looks up each view in source by
 * resource id, stores the title and the seven day check images in the activity's fields, and gives
 * the back button and each of the seven day rows a debouncing click listener that calls the
 * activity's single onClick. The eight click views are kept in an InnerUnbinder so that unbind can
 * later detach their listeners and null the activity's view fields. findRequiredView fails when an
 * id is absent, so the layout must already be set on source, and the returned Unbinder can be
 * cleared only once.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;

public class AlarmRepeatActivity$$ViewBinder<T extends AlarmRepeatActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click view can be recorded on it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the error ButterKnife reports when the id is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
    // castView casts the found view to the field's declared type, TextView here and ImageView for
    // the day fields.
    target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
    view = finder.findRequiredView(source, R.id.monday_select, "field 'mondaySelect'");
    target.mondaySelect = finder.castView(view, R.id.monday_select, "field 'mondaySelect'");
    view = finder.findRequiredView(source, R.id.tuesday_select, "field 'tuesdaySelect'");
    target.tuesdaySelect = finder.castView(view, R.id.tuesday_select, "field 'tuesdaySelect'");
    view = finder.findRequiredView(source, R.id.wednesday_select, "field 'wednesdaySelect'");
    target.wednesdaySelect = finder.castView(view, R.id.wednesday_select, "field 'wednesdaySelect'");
    view = finder.findRequiredView(source, R.id.thursday_select, "field 'thursdaySelect'");
    target.thursdaySelect = finder.castView(view, R.id.thursday_select, "field 'thursdaySelect'");
    view = finder.findRequiredView(source, R.id.friday_select, "field 'fridaySelect'");
    target.fridaySelect = finder.castView(view, R.id.friday_select, "field 'fridaySelect'");
    view = finder.findRequiredView(source, R.id.saturday_select, "field 'saturdaySelect'");
    target.saturdaySelect = finder.castView(view, R.id.saturday_select, "field 'saturdaySelect'");
    view = finder.findRequiredView(source, R.id.sunday_select, "field 'sundaySelect'");
    target.sundaySelect = finder.castView(view, R.id.sunday_select, "field 'sundaySelect'");
    // The description names a method rather than a field because this view is only wired for
    // clicks and is never stored on the activity.
    view = finder.findRequiredView(source, R.id.main_back, "method 'onClick'");
    // Kept on the unbinder because the activity holds no reference to this view, yet unbind must
    // reach it to remove the listener.
    unbinder.mainBackView = view;
    // A debouncing listener ignores a second click that arrives before the first one has been
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view along, so onClick tells the eight views apart by
        // their ids.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_monday, "method 'onClick'");
    unbinder.mondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tuesday, "method 'onClick'");
    unbinder.tuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wednesday, "method 'onClick'");
    unbinder.wednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_thursday, "method 'onClick'");
    unbinder.thursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_friday, "method 'onClick'");
    unbinder.fridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_saturday, "method 'onClick'");
    unbinder.saturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sunday, "method 'onClick'");
    unbinder.sundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eight click views between bind and unbind; bind fills the
   * package-private view fields directly.
   */
  protected static class InnerUnbinder<T extends AlarmRepeatActivity> implements Unbinder {
    View mainBackView;
    View mondayView;
    View tuesdayView;
    View wednesdayView;
    View thursdayView;
    View fridayView;
    View saturdayView;
    View sundayView;
    /**
     * Becomes null once unbind has run, which is how a repeated unbind is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are reset so the unbinder no longer references the activity.
      target = null;
    }

    /**
     * Overridable clearing step; it expects bind to have set all eight click views, since a null
     * one would throw NullPointerException at setOnClickListener.
     */
    protected void unbind(T target) {
      target.mainTitle = null;
      target.mondaySelect = null;
      target.tuesdaySelect = null;
      target.wednesdaySelect = null;
      target.thursdaySelect = null;
      target.fridaySelect = null;
      target.saturdaySelect = null;
      target.sundaySelect = null;

      // Setting null drops the anonymous listeners, each of which captures target.
      mainBackView.setOnClickListener(null);
      mondayView.setOnClickListener(null);
      tuesdayView.setOnClickListener(null);
      wednesdayView.setOnClickListener(null);
      thursdayView.setOnClickListener(null);
      fridayView.setOnClickListener(null);
      saturdayView.setOnClickListener(null);
      sundayView.setOnClickListener(null);
    }
  }
}
