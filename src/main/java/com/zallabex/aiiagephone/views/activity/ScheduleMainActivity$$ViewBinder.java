/*
 * Binds the schedule screen's views to the fields of a ScheduleMainActivity using ButterKnife, and
 * returns an Unbinder that later clears those fields. bind looks up each view by resource id
 * through the Finder, casts it to the target field's type and stores it. For the calendar, add and
 * back buttons it also installs a click listener that forwards to onViewClicked. Those three views
 * are kept on the InnerUnbinder, so unbind can detach their listeners after the activity's fields
 * are gone. Each binding can be unbound only once, because a second unbind finds no target and
 * throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.WeekPager;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class ScheduleMainActivity$$ViewBinder<T extends ScheduleMainActivity> implements ViewBinder<T> {
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field for
    // that error, so every view listed here must exist in the activity's layout.
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that the clickable views can be recorded on
        // it as they are bound; subclasses may override createUnbinder to return their own type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tvTemperature'");
        target.tvTemperature = finder.castView(view, R.id.tv_temperature, "field 'tvTemperature'");
        view = finder.findRequiredView(source, R.id.tv_day_label, "field 'tvDayLabel'");
        target.tvDayLabel = finder.castView(view, R.id.tv_day_label, "field 'tvDayLabel'");
        view = finder.findRequiredView(source, R.id.week_view, "field 'weekView'");
        target.weekView = finder.castView(view, R.id.week_view, "field 'weekView'");
        view = finder.findRequiredView(source, R.id.header, "field 'header'");
        target.header = finder.castView(view, R.id.header, "field 'header'");
        view = finder.findRequiredView(source, R.id.calendar_btn, "field 'calendarBtn' and method 'onViewClicked'");
        target.calendarBtn = finder.castView(view, R.id.calendar_btn, "field 'calendarBtn'");
        // The raw view is kept apart from target.calendarBtn because unbind nulls the field and
        // still needs the view to remove its listener.
        unbinder.calendarBtnView = view;
        // ButterKnife's debouncing listener swallows a repeat click that arrives before the
        // previous one has been handled, so a fast double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            // All three clickable buttons forward to the same onViewClicked, which tells them
            // apart by view id.
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.scheduler_list_view, "field 'schedulerListview'");
        target.schedulerListview = finder.castView(view, R.id.scheduler_list_view, "field 'schedulerListview'");
        view = finder.findRequiredView(source, R.id.weather_bg, "field 'weatherBg'");
        target.weatherBg = finder.castView(view, R.id.weather_bg, "field 'weatherBg'");
        view = finder.findRequiredView(source, R.id.add_schedule, "field 'addSchedule' and method 'onViewClicked'");
        target.addSchedule = finder.castView(view, R.id.add_schedule, "field 'addSchedule'");
        unbinder.addScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.main_title, "field 'mainTitle'");
        target.mainTitle = finder.castView(view, R.id.main_title, "field 'mainTitle'");
        view = finder.findRequiredView(source, R.id.main_back, "field 'mainBack' and method 'onViewClicked'");
        target.mainBack = finder.castView(view, R.id.main_back, "field 'mainBack'");
        unbinder.mainBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_title_root, "field 'llTitleRoot'");
        target.llTitleRoot = finder.castView(view, R.id.ll_title_root, "field 'llTitleRoot'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
      return new InnerUnbinder(target);
    }

    // Holds the bound target until unbind, plus the three views that carry click listeners.
    protected static class InnerUnbinder<T extends ScheduleMainActivity> implements Unbinder {
      private T target;

      View calendarBtnView;

      View addScheduleView;

      View mainBackView;

      protected InnerUnbinder(T target) {
        this.target = target;
      }

      @Override public final void unbind() {
        // A null target marks a finished unbind, so a second call throws instead of touching the
        // activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbind(target);
        target = null;
      }

      /**
       * Listeners are removed before their fields are nulled, so no click can reach the activity
       * after unbinding.
       */
      protected void unbind(T target) {
        target.tvTemperature = null;
        target.tvDayLabel = null;
        target.weekView = null;
        target.header = null;
        calendarBtnView.setOnClickListener(null);
        target.calendarBtn = null;
        target.schedulerListview = null;
        target.weatherBg = null;
        addScheduleView.setOnClickListener(null);
        target.addSchedule = null;
        target.mainTitle = null;
        mainBackView.setOnClickListener(null);
        target.mainBack = null;
        target.llTitleRoot = null;
      }
    }
}
