/*
 * A week-strip ViewPager that jumps to a day's page and sizes itself to its largest page. Both
 * scroll methods require a WeekPagerAdapter and let it choose the page index, which also records
 * that day as selected in the adapter.
 */
package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WeekPager extends ViewPager {
    public WeekPager(Context context) {
        super(context);
    }

    public WeekPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollToToday(boolean includeScroll) {
        WeekPagerAdapter adapter = (WeekPagerAdapter) this.getAdapter();
        // The page index is the number of whole weeks from the adapter's start date to today.
        int position = adapter.caculateCurrentDayPosition(includeScroll);
        setCurrentItem(position);
    }

    public void scrollToDay(CalendarDay selectedDay) {
        WeekPagerAdapter adapter = (WeekPagerAdapter) this.getAdapter();
        int position = adapter.caculateSelectedDayPosition(selectedDay);
        setCurrentItem(position);
    }


    /**
     * 以子视图中最大的宽高作为自身的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ViewPager creates its pages while it is measured, so they exist before they are measured here.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // find the tallest child view
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each page report its natural height instead of the
            // pager's own constraint.
            child.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height)
                height = h;
        }

        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // In the width pass each page reports its natural width under the parent's height
            // spec, and the widest becomes the pager's width.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    heightMeasureSpec);
            int h = child.getMeasuredWidth();
            if (h > width)
                width = h;
        }

        // the measure height for this weekPager
        int weekPagerHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int measureWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        // The second measure sets the pager to exactly the widest and the tallest child; for
        // example, pages of 320x48 and 300x60 give 320x60.
        super.onMeasure(measureWidth, weekPagerHeight);
    }

}
