package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical list of months (see SimpleMonthAdapter). setController builds the months from the
 * controller's year range and scrolls to the current month (or the nearest month of the range);
 * setScheduleDaysProvider gives the marked days. Neither asks the provider anything at once: the
 * months ask when they are bound.
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter mAdapter;
    private SimpleMonthAdapter.ScheduleDaysProvider mScheduleDaysProvider;

    public DayPickerView(Context context) {
        this(context, null);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setVerticalScrollBarEnabled(false);
        setFadingEdgeLength(0);
    }

    public void setController(DatePickerController controller) {
        if (mAdapter == null) {
            mAdapter = new SimpleMonthAdapter(getContext(), controller);
            mAdapter.setScheduleDaysProvider(mScheduleDaysProvider);
        }
        setAdapter(mAdapter);
        scrollToPosition(mAdapter.getPositionOf(new CalendarDay(System.currentTimeMillis())));
    }

    public void setScheduleDaysProvider(SimpleMonthAdapter.ScheduleDaysProvider provider) {
        this.mScheduleDaysProvider = provider;
        if (mAdapter != null) {
            mAdapter.setScheduleDaysProvider(provider);
        }
    }
}
