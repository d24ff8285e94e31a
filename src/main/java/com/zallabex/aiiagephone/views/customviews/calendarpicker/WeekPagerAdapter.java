/*
 * Pages a strip of weeks from a fixed start date to the end of next year, with one RadioButton per
 * day. Page numbers are whole weeks since the start date: getCount, instantiateItem and the two
 * position methods share that arithmetic, and instantiateItem reuses one calendar that it resets
 * for every page. selectedDate, set by a click or by a position method, is rechecked on each page
 * that is built. A click passes the year, zero-based month and day to the OnDateSelectListener.
 */
package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.zallabex.aiiagephone.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class WeekPagerAdapter extends PagerAdapter {
    /**
     * Milliseconds in one day, the unit of the page math.
     */
    private static final int DAY_MILLIONS = 24 * 60 * 60 * 1000;
    /**
     * 开始日期
     */
    public static final int START_YEAR = 2017;
    public static final int START_MONTH = Calendar.AUGUST;
    public static final int START_DAY = 28;

    /**
     * 结束日期: the end of next year, so that the strip always reaches today
     */
    public static final int END_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;
    public static final int END_MONTH = Calendar.DECEMBER;
    public static final int END_DAY = 31;

    private Context mContext;
    private GregorianCalendar mComputeCalendar;//日历
    private GregorianCalendar mStartDay;//开始日期
    private GregorianCalendar mEndDay;//结束日期
    private GregorianCalendar mSelectingDay;//选中日期
    private CalendarDay selectedDate;
    private Calendar mToday;
    private OnDateSelectListener listener;
    private RadioButton selectedBtn;


    public WeekPagerAdapter(Context context) {
        this.mContext = context;
        // mToday is captured once here, so "today" stays at the construction time for the
        // adapter's whole life.
        this.mToday = new GregorianCalendar(Locale.CHINA);
        this.mComputeCalendar = new GregorianCalendar(START_YEAR, START_MONTH, START_DAY);
        this.mStartDay = new GregorianCalendar(START_YEAR, START_MONTH, START_DAY);
        this.mEndDay = new GregorianCalendar(END_YEAR, END_MONTH, END_DAY);
        resumeComputeCalender();
    }

    private void resumeComputeCalender() {
        // Every page begins by rewinding to the start date, because instantiateItem advances this
        // shared calendar with add.
        this.mComputeCalendar.set(START_YEAR, START_MONTH, START_DAY);
        this.mComputeCalendar.setFirstDayOfWeek(Calendar.MONDAY);
    }

    @Override
    public int getCount() {
        // Whole days between start and end are divided into weeks, plus one for the partial last
        // week; for example, an end 13 days after the start gives 13 / 7 = 1, plus 1 = 2 pages.
        return (int) ((mEndDay.getTimeInMillis() - mStartDay.getTimeInMillis()) / DAY_MILLIONS) / 7 + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout week_view = (LinearLayout) View.inflate(mContext, R.layout.scheduler_week_item, null);
        resumeComputeCalender();
        // Page n begins n weeks after the start date, on the same weekday, and each following
        // child is one day later.
        mComputeCalendar.add(Calendar.WEEK_OF_YEAR, position);
        for (int i = 0; i < week_view.getChildCount(); i++) {
            final int finalI = i;
            RadioButton child = (RadioButton) week_view.getChildAt(finalI);
            if (i != 0) {
                mComputeCalendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            int year = mComputeCalendar.get(Calendar.YEAR);
            int month = mComputeCalendar.get(Calendar.MONTH);
            int date = mComputeCalendar.get(Calendar.DAY_OF_MONTH);
            CalendarDay childDay = new CalendarDay(year, month, date);
            child.setTag(childDay);
            child.setText(Integer.toString(mComputeCalendar.get(Calendar.DAY_OF_MONTH)));
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the click does nothing, not even checking the button.
                    if (listener == null || v.getTag() == null || !(v.getTag() instanceof CalendarDay)) {
                        return;
                    }
                    CalendarDay clickDay = (CalendarDay) v.getTag();
                    selectedDate = clickDay;
                    // Unchecks the previously selected button by hand, since it may sit on another
                    // page.
                    if (selectedBtn != null && selectedBtn != v)
                        selectedBtn.setChecked(false);
                    selectedBtn = (RadioButton) v;
                    selectedBtn.setChecked(true);
                        listener.onDateSelected(clickDay.year,clickDay.month,clickDay.day);


                }
            });
            // Rebuilding a page that holds selectedDate checks that day and fires its click again,
            // so selectedBtn moves to the new button and the listener is notified again.
            if (selectedDate != null && selectedDate.isTheSameDay(childDay) && !child.isChecked()) {
                child.setChecked(true);
                child.callOnClick();
            }
            // Compares by YEAR and DAY_OF_YEAR, so the time of day held in mToday does not matter.
            if (isTheSameDay(mComputeCalendar, mToday)) {
                child.setBackground(mContext.getResources().getDrawable(R.drawable.week_view_current_bg));
                child.setTextColor(mContext.getResources().getColor(R.color.selected_day_background));
            }
        }
        container.addView(week_view);
        return week_view;
    }

    /**
     * 判断两个日期是否同一天
     */
    private boolean isTheSameDay(Calendar first, Calendar last) {
        if (first == null || last == null) {
            return false;
        }
        return first.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 判断这一天是处在第几个Week页
     */
    public int caculateCurrentDayPosition(boolean includeToday) {
        // 初始化选中的日期
        selectedDate = new CalendarDay(mToday);
        // Takes the floor of whole weeks from the start to now; for example, today at 15 days and
        // some hours after the start gives 15 / 7 = page 2.
        return (int) ((mToday.getTimeInMillis() - mStartDay.getTimeInMillis()) / DAY_MILLIONS / 7);
    }

    public int caculateSelectedDayPosition(CalendarDay selectedDay) {
        // 初始化选中的日期
        selectedDate = selectedDay;
        GregorianCalendar tmpCalendar = new GregorianCalendar(selectedDay.year, selectedDay.month, selectedDay.day, 0, 0, 0);
        // Adds half a day before dividing, so a gap a few hours short of a whole day, as across a
        // clock change, still counts as a full day. For example, a day 14 days after the start
        // gives 14.5 days, which is 14 whole days, and 14 / 7 = page 2.
        return (int) ((tmpCalendar.getTimeInMillis() - mStartDay.getTimeInMillis() + DAY_MILLIONS / 2) / DAY_MILLIONS / 7);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnDateSelectListener(OnDateSelectListener onDateSelectListener) {
        listener = onDateSelectListener;
    }

    /**
     * 点击日期的回调接口
     */
    public interface OnDateSelectListener{
        void onDateSelected(int year,int month,int day);
    }



}
