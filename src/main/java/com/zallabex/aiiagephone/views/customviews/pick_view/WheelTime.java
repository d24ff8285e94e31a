package com.zallabex.aiiagephone.views.customviews.pick_view;

import android.view.View;

import com.zallabex.aiiagephone.R;
import com.zallabex.aiiagephone.views.customviews.calendarpicker.CalendarUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date or time wheels inside a picker layout. The layout holds WheelViews with the ids year,
 * month, day, hour and min (layout include_pickerview_timepicker has all five); a type uses only
 * its own wheels and hides the others that are there:
 * <ul>
 * <li>YEAR_MONTH_DAY: year, month and day; the days follow the month and leap years.</li>
 * <li>HOURS_MINS: hour 00-23 and minute 00-59.</li>
 * <li>ADVANCE_TIME_HOUR_MIN (how long before a schedule entry to remind): hour 00-23 and minute
 * in quarter hours 00, 15, 30, 45.</li>
 * </ul>
 * Wheels are cyclic until setCyclic(false).
 */
public class WheelTime {

    /**
     * Form of {@link #getTime()}.
     */
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public static final int START_YEAR = 1900;
    public static final int END_YEAR = 2100;

    /**
     * Minutes between two steps of the ADVANCE_TIME_HOUR_MIN minute wheel.
     */
    public static final int ADVANCE_MINUTE_STEP = 15;

    private static final int DEFAULT_TEXT_SIZE = 6;
    /**
     * The wheels' text size is the base size (setTextSize) times this.
     */
    private static final int TEXT_SIZE_FACTOR = 4;

    private View view;
    private final TimePickerView.Type type;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private int textSize = DEFAULT_TEXT_SIZE;
    /** 0 keeps the wheels' own number of rows. */
    private int itemVisibleNum;
    private Boolean cyclic;

    public WheelTime(View view, TimePickerView.Type type) {
        this.view = view;
        this.type = type;
        setView(view);
    }

    /**
     * Sets up the wheels of the type and selects: year as a year (e.g. 1990), month from 0
     * (Calendar.MONTH), day from 1, h as the hour index (the hour itself) and m as the minute
     * index: the minute itself for HOURS_MINS, minutes / 15 for ADVANCE_TIME_HOUR_MIN. s is not
     * shown. Arguments of wheels the type does not use are ignored.
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_day = (WheelView) view.findViewById(R.id.day);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);

        switch (type) {
            case YEAR_MONTH_DAY:
                setUpDate(year, month, day);
                hide(wv_hours);
                hide(wv_mins);
                wv_hours = null;
                wv_mins = null;
                break;
            case HOURS_MINS:
                hideDate();
                setUpWheel(wv_hours, new NumericWheelAdapter(0, 23), h, "时");
                setUpWheel(wv_mins, new NumericWheelAdapter(0, 59), m, "分");
                break;
            case ADVANCE_TIME_HOUR_MIN:
                hideDate();
                setUpWheel(wv_hours, new NumericWheelAdapter(0, 23), h, "小时");
                setUpWheel(wv_mins, new NumericPeriodAdapter(0, 60 - ADVANCE_MINUTE_STEP, ADVANCE_MINUTE_STEP), m, "分钟");
                break;
            default:
                break;
        }
        applyLooks();
    }

    private void setUpDate(int year, int month, int day) {
        setUpWheel(wv_year, new NumericWheelAdapter(START_YEAR, END_YEAR), year - START_YEAR, "年");
        setUpWheel(wv_month, new NumericWheelAdapter(1, 12), month, "月");
        setUpWheel(wv_day, new NumericWheelAdapter(1, CalendarUtils.getDaysInMonth(month, year)), day - 1, "日");

        // Changing the year or month keeps the day, moved down to the last day of a shorter
        // month (31 March to February gives 28 or 29).
        OnItemSelectedListener dateListener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        if (wv_year != null) {
            wv_year.setOnItemSelectedListener(dateListener);
        }
        if (wv_month != null) {
            wv_month.setOnItemSelectedListener(dateListener);
        }
    }

    private void updateDays() {
        if (wv_day == null) {
            return;
        }
        int days = CalendarUtils.getDaysInMonth(getMonth(), getYear());
        int dayIndex = wv_day.getCurrentItem();
        wv_day.setAdapter(new NumericWheelAdapter(1, days));
        if (dayIndex > days - 1) {
            wv_day.setCurrentItem(days - 1);
        }
    }

    private void hideDate() {
        hide(wv_year);
        hide(wv_month);
        hide(wv_day);
        wv_year = null;
        wv_month = null;
        wv_day = null;
    }

    private static void hide(WheelView wheel) {
        if (wheel != null) {
            wheel.setVisibility(View.GONE);
        }
    }

    private static void setUpWheel(WheelView wheel, WheelAdapter adapter, int index, String label) {
        if (wheel == null) {
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(adapter);
        wheel.setLabel(label);
        wheel.setCurrentItem(index);
    }

    private WheelView[] wheels() {
        return new WheelView[]{wv_year, wv_month, wv_day, wv_hours, wv_mins};
    }

    private void applyLooks() {
        for (WheelView wheel : wheels()) {
            if (wheel == null) {
                continue;
            }
            wheel.setTextSize(textSize * TEXT_SIZE_FACTOR);
            if (itemVisibleNum > 0) {
                wheel.setItemsVisible(itemVisibleNum);
            }
            if (cyclic != null) {
                wheel.setCyclic(cyclic);
            }
        }
    }

    /**
     * Base text size; the wheels draw at four times it (the default 6 gives 24). May be called
     * before or after setPicker.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        applyLooks();
    }

    /**
     * Rows each wheel is tall (odd; an even number is raised by one). May be called before or
     * after setPicker.
     */
    public void setItemVisibleNum(int num) {
        this.itemVisibleNum = num;
        applyLooks();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        applyLooks();
    }

    private int getYear() {
        return wv_year == null ? START_YEAR : wv_year.getCurrentItem() + START_YEAR;
    }

    /**
     * From 0, as Calendar.MONTH.
     */
    private int getMonth() {
        return wv_month == null ? 0 : wv_month.getCurrentItem();
    }

    private int getDay() {
        return wv_day == null ? 1 : wv_day.getCurrentItem() + 1;
    }

    private int getHour() {
        return wv_hours == null ? 0 : wv_hours.getCurrentItem();
    }

    private int getMinute() {
        if (wv_mins == null) {
            return 0;
        }
        int index = wv_mins.getCurrentItem();
        return type == TimePickerView.Type.ADVANCE_TIME_HOUR_MIN ? index * ADVANCE_MINUTE_STEP : index;
    }

    /**
     * The selection as "yyyy-MM-dd HH:mm" (see {@link #dateFormat}); parts the type has no wheel
     * for are 0 (the date parts 1900-01-01).
     */
    public String getTime() {
        return String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d",
                getYear(), getMonth() + 1, getDay(), getHour(), getMinute());
    }

    /**
     * The selection as the screens store it: "HH:mm:00" for HOURS_MINS and ADVANCE_TIME_HOUR_MIN
     * (e.g. hour 1 and minute index 2 of the advance wheels give "01:30:00"), "yyyy-MM-dd" for
     * YEAR_MONTH_DAY.
     */
    public String getSelectTime() {
        if (type == TimePickerView.Type.YEAR_MONTH_DAY) {
            return String.format(Locale.CHINA, "%04d-%02d-%02d", getYear(), getMonth() + 1, getDay());
        }
        return String.format(Locale.CHINA, "%02d:%02d:00", getHour(), getMinute());
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
