/*
 * Date-picking screen that shows a title and a back button and acts as the OnDaySelectedListener
 * for a CalendarFragment. A selected day is returned to the caller as a CalendarDay extra under
 * KEY_CALENDAR_DAY, with result code GET_SELECTED_DAY, and the activity then finishes. It exposes
 * its CalendarComponent through HasComponent.getComponent. The screen closes itself on pause, on a
 * back-button click, or after a selection.
 */
package com.zallabex.aiiagephone.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.di.HasComponent;
import com.zallabex.aiiagephone.di.components.CalendarComponent;
import com.zallabex.aiiagephone.di.components.DaggerCalendarComponent;
import com.zallabex.aiiagephone.di.modules.CalendarModule;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarDay;
import com.zallabex.aiiagephone.views.fragment.CalendarFragment;

public class CalendarActivity extends BaseActivity implements CalendarFragment.OnDaySelectedListener, HasComponent<CalendarComponent> {
    public static final String KEY_RID = "robotID";
    public static final int GET_SELECTED_DAY = 1;

    public static final String KEY_CALENDAR_DAY = "calendar_day";

    public static final String KEY_TEMPERATURE = "temperature";

    private CalendarComponent calendarComponent;
    /**
     * True only between onResume and onPause; onDaySelected acts only while it is true.
     */
    private boolean isResumed = false;

    /**
     * Replaced in onCreate by the KEY_RID extra, which is null if the caller did not set it.
     */
    private String rID = "";

    @BindView(R.id.main_back)
    ImageButton mainBack;
    @BindView(R.id.main_title)
    TextView mainTitle;

    /**
     * Builds an intent with no extras, so a caller that needs a robot id must add KEY_RID itself.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, CalendarActivity.class);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is built before setContentView, so getComponent already returns it while
        // the layout is inflated.
        this.initInjector();
        setContentView(R.layout.activity_calender);
        ButterKnife.bind(this);
        rID = this.getIntent().getStringExtra(KEY_RID);
        mainTitle.setText(getText(R.string.calendar_title));
    }


    @Override
    public void onDaySelected(int year, int month, int day) {
        // Ignores a selection while the activity is finishing or not resumed, for example a tap
        // delivered after onPause has already called finish.
        if (!isFinishing() && isResumed) {
            Intent intent = new Intent();
            CalendarDay calendarDay = new CalendarDay(year, month, day);
            intent.putExtra(KEY_CALENDAR_DAY, calendarDay);
            // The caller receives GET_SELECTED_DAY, which is 1, as the result code rather than
            // RESULT_OK.
            setResult(CalendarActivity.GET_SELECTED_DAY, intent);
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        this.isResumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isResumed = false;
        // Any pause, including switching to another app, finishes the screen, and nothing here
        // sets a result.
        finish();
    }

    @OnClick(R.id.main_back)
    public void onViewClicked() {
        finish();
    }

    private void initInjector() {
        this.calendarComponent = DaggerCalendarComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(this.getActivityModule())
                .calendarModule(new CalendarModule())
                .build();
        calendarComponent.inject(this);
    }

    @Override
    public CalendarComponent getComponent() {
        // Null until initInjector has run in onCreate.
        return this.calendarComponent;
    }
}
