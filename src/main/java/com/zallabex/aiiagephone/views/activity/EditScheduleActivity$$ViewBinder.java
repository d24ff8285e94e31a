/*
 * Binds an EditScheduleActivity's view fields to views found under a source root and sends clicks
 * on the start time, end time, cancel and save views to the activity's single onViewClicked
 * handler. bind has to run after the activity's layout is in place, because every lookup is a
 * required one. It returns an InnerUnbinder that keeps its own references to the four clickable
 * views. The unbinder's unbind later detaches their listeners and nulls every bound field. unbind
 * works once; a second call throws.
 */
package com.zallabex.aiiagephone.views.activity;

import android.view.View;
import android.widget.EditText;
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
import com.zallabex.aiiagephone.views.customviews.SwitchView;

/**
 * Binds the {@link butterknife.BindView} fields and {@link butterknife.OnClick} methods of an
 * {@link EditScheduleActivity}, using the given root view to find the views to operate upon. Also
 * contains an unbind method to revert those fields to default and remove any listeners to prevent
 * memory leaks.
 *
 * @param <T> The type that uses ButterKnife.
 */
@SuppressWarnings({"ConstantConditions", "WrongConstant"})
public class EditScheduleActivity$$ViewBinder<T extends EditScheduleActivity> implements ViewBinder<T> {
  // Each view is looked up by id and cast to its field's type. The description string names the
  // field, and the method for clickable views, so that a failed lookup or cast reports which
  // binding broke.
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // One local is reused for every lookup. Each view is stored in its field, and on the unbinder
    // where needed, before the next lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.icon_time, "field 'iconTime'");
    target.iconTime = (ImageView) finder.castView(view, R.id.icon_time, "field 'iconTime'");
    view = finder.findRequiredView(source, R.id.title_start_time, "field 'titleStartTime'");
    target.titleStartTime = (TextView) finder.castView(view, R.id.title_start_time, "field 'titleStartTime'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'addSatrtTime' and method 'onViewClicked'");
    target.addSatrtTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'addSatrtTime'");
    // The unbinder keeps its own reference because the target field is nulled during unbind, yet
    // the listener on this view still has to be removed.
    unbinder.scheduleStartTimeView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled. The anonymous class captures target, which is why unbind removes the listener
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_end_time, "field 'titleEndTime'");
    target.titleEndTime = (TextView) finder.castView(view, R.id.title_end_time, "field 'titleEndTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'addEndTime' and method 'onViewClicked'");
    target.addEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'addEndTime'");
    unbinder.scheduleEndTimeView = view;
    // Same handler as the start time view; onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.icon_location, "field 'iconLocation'");
    target.iconLocation = (ImageView) finder.castView(view, R.id.icon_location, "field 'iconLocation'");
    view = finder.findRequiredView(source, R.id.title_location, "field 'titleLocation'");
    target.titleLocation = (TextView) finder.castView(view, R.id.title_location, "field 'titleLocation'");
    view = finder.findRequiredView(source, R.id.icon_content, "field 'iconContent'");
    target.iconContent = (ImageView) finder.castView(view, R.id.icon_content, "field 'iconContent'");
    view = finder.findRequiredView(source, R.id.title_content, "field 'titleContent'");
    target.titleContent = (TextView) finder.castView(view, R.id.title_content, "field 'titleContent'");
    view = finder.findRequiredView(source, R.id.icon_alarm, "field 'iconAlarm'");
    target.iconAlarm = (ImageView) finder.castView(view, R.id.icon_alarm, "field 'iconAlarm'");
    view = finder.findRequiredView(source, R.id.title_alarm, "field 'titleAlarm'");
    target.titleAlarm = (TextView) finder.castView(view, R.id.title_alarm, "field 'titleAlarm'");
    view = finder.findRequiredView(source, R.id.title_temperature, "field 'titleTemperature'");
    target.titleTemperature = (TextView) finder.castView(view, R.id.title_temperature, "field 'titleTemperature'");
    view = finder.findRequiredView(source, R.id.title_weekday, "field 'titleWeekday'");
    target.titleWeekday = (TextView) finder.castView(view, R.id.title_weekday, "field 'titleWeekday'");
    view = finder.findRequiredView(source, R.id.title_date, "field 'titleDate'");
    target.titleDate = (TextView) finder.castView(view, R.id.title_date, "field 'titleDate'");
    view = finder.findRequiredView(source, R.id.schedule_cancel, "field 'scheduleCancel' and method 'onViewClicked'");
    target.scheduleCancel = (ImageButton) finder.castView(view, R.id.schedule_cancel, "field 'scheduleCancel'");
    unbinder.scheduleCancelView = view;
    // The cancel button shares the handler; the activity finishes on this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.schedule_save, "field 'scheduleSave' and method 'onViewClicked'");
    target.scheduleSave = (ImageButton) finder.castView(view, R.id.schedule_save, "field 'scheduleSave'");
    unbinder.scheduleSaveView = view;
    // The save button shares the handler; the activity validates the form and saves on this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three EditTexts hold the name, location and content that the activity reads back when
    // saving.
    view = finder.findRequiredView(source, R.id.input_title, "field 'addName'");
    target.addName = (EditText) finder.castView(view, R.id.input_title, "field 'addName'");
    view = finder.findRequiredView(source, R.id.add_location, "field 'addLocation'");
    target.addLocation = (EditText) finder.castView(view, R.id.add_location, "field 'addLocation'");
    view = finder.findRequiredView(source, R.id.add_content, "field 'addContent'");
    target.addContent = (EditText) finder.castView(view, R.id.add_content, "field 'addContent'");
    // These two containers are handed to the wheel pickers that the activity builds in initView,
    // so they must be bound before that runs.
    view = finder.findRequiredView(source, R.id.advance_timepicker, "field 'advanceTimepicker'");
    target.advanceTimepicker = (LinearLayout) finder.castView(view, R.id.advance_timepicker, "field 'advanceTimepicker'");
    view = finder.findRequiredView(source, R.id.switch_annual, "field 'anniversarySwitch'");
    target.anniversarySwitch = (SwitchView) finder.castView(view, R.id.switch_annual, "field 'anniversarySwitch'");
    view = finder.findRequiredView(source, R.id.start_end_timepicker, "field 'startEndTimepicker'");
    target.startEndTimepicker = (RelativeLayout) finder.castView(view, R.id.start_end_timepicker, "field 'startEndTimepicker'");
    // The caller keeps this unbinder to undo the bindings when the activity goes away.
    return unbinder;
  }

  // Protected so that a subclass binder can return its own InnerUnbinder subclass that clears
  // extra bindings.
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  // Holds the target together with the views that carry listeners, so bindings can be undone
  // without going through fields that are about to be cleared.
  protected static class InnerUnbinder<T extends EditScheduleActivity> implements Unbinder {
    /**
     * Nulled after the first unbind, which also marks the bindings as already cleared.
     */
    private T target;

    /**
     * These four views have click listeners attached in bind and are the only views whose
     * listeners unbind removes.
     */
    View scheduleStartTimeView;
    View scheduleEndTimeView;
    View scheduleCancelView;
    View scheduleSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of throwing a NullPointerException in the field
      // clearing below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing, so a subclass can extend it while this final
      // method keeps the once-only check.
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them. Each recorded view's listener is removed just
     * before the matching field is nulled. The four recorded views must be non-null, which holds
     * after a bind that completed normally.
     */
    protected void unbind(T target) {
      target.iconTime = null;
      target.titleStartTime = null;
      // Removing the listener releases the anonymous listener's hold on the activity.
      scheduleStartTimeView.setOnClickListener(null);
      target.addSatrtTime = null;
      target.titleEndTime = null;
      scheduleEndTimeView.setOnClickListener(null);
      target.addEndTime = null;
      target.iconLocation = null;
      target.titleLocation = null;
      target.iconContent = null;
      target.titleContent = null;
      target.iconAlarm = null;
      target.titleAlarm = null;
      target.titleTemperature = null;
      target.titleWeekday = null;
      target.titleDate = null;
      scheduleCancelView.setOnClickListener(null);
      target.scheduleCancel = null;
      scheduleSaveView.setOnClickListener(null);
      target.scheduleSave = null;
      target.addName = null;
      target.addLocation = null;
      target.addContent = null;
      target.advanceTimepicker = null;
      target.anniversarySwitch = null;
      target.startEndTimepicker = null;
    }
  }
}
