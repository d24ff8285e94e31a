/*
 * setMonthParams stores the month and its markers, works out the grid (days in the month, empty
 * cells before the 1st, number of rows), and asks for a new layout and a redraw. onMeasure takes
 * its height from that row count, and onDraw places each day on the same grid. getDayFromLocation
 * runs the grid backwards to turn a touch point into a day, which onTouchEvent reports when the
 * finger lifts. The constructor shows the current month, so the grid fields are valid before the
 * first setMonthParams call.
 */
package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.List;

/**
 * One month of the calendar list: the month title ("2018年3月"), the weekday row (Monday first,
 * as in the week strip of the schedule screen) and the days. Today's number is green with the
 * temperature below it (when known), the selected day has a green disc, and days with schedule
 * entries have a dot. Tapping a day reports it to the OnDayClickListener.
 */
public class SimpleMonthView extends View {

    /** Temperature value meaning "not known"; nothing is drawn for it. */
    public static final int TEMPERATURE_UNKNOWN = -1;

    private static final String[] WEEK_LABELS = {"一", "二", "三", "四", "五", "六", "日"};
    private static final int DAYS_IN_WEEK = 7;

    private static final int COLOR_ACCENT = 0xFF1E9E73;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_WEEK_LABEL = 0xFF999999;
    private static final int COLOR_SELECTED_TEXT = 0xFFFFFFFF;

    public interface OnDayClickListener {
        void onDayClick(SimpleMonthView simpleMonthView, CalendarDay calendarDay);
    }

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint smallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Pixel sizes from dp, truncated to int, fixed at construction.
     */
    private final int monthHeaderHeight;
    private final int weekHeaderHeight;
    private final int rowHeight;
    private final float dotRadius;
    private final float selectedRadius;

    private int year;
    private int month;
    private int daysInMonth;
    /** Empty cells before the 1st in its week (Monday first). */
    private int firstDayOffset;
    /**
     * Number of week rows the month needs; it decides the measured height.
     */
    private int numRows;
    private CalendarDay selectedDay;
    private CalendarDay today;
    private List<Integer> scheduleDays;
    private int temperature = TEMPERATURE_UNKNOWN;
    private OnDayClickListener onDayClickListener;

    public SimpleMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        monthHeaderHeight = (int) (48 * density);
        weekHeaderHeight = (int) (28 * density);
        rowHeight = (int) (52 * density);
        dotRadius = 2.5f * density;
        selectedRadius = 18 * density;

        titlePaint.setTextSize(17 * density);
        titlePaint.setColor(COLOR_TEXT);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        weekPaint.setTextSize(13 * density);
        weekPaint.setColor(COLOR_WEEK_LABEL);
        weekPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(16 * density);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        smallPaint.setTextSize(10 * density);
        smallPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setColor(COLOR_ACCENT);
        circlePaint.setStyle(Paint.Style.FILL);
        // Sets up a valid grid for the current month so the view can be measured and drawn before
        // it is bound.
        setMonthParams(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                null, null, null, TEMPERATURE_UNKNOWN);
    }

    public void setOnDayClickListener(OnDayClickListener onDayClickListener) {
        this.onDayClickListener = onDayClickListener;
    }

    /**
     * Month to show (month from 0), the selected day and today (either may be null or in another
     * month), the days of this month with schedule entries (may be null) and today's
     * temperature.
     */
    public void setMonthParams(int year, int month, CalendarDay selectedDay, CalendarDay today,
                               List<Integer> scheduleDays, int temperature) {
        this.year = year;
        this.month = month;
        this.selectedDay = selectedDay;
        this.today = today;
        this.scheduleDays = scheduleDays;
        this.temperature = temperature;
        this.daysInMonth = CalendarUtils.getDaysInMonth(month, year);
        Calendar calendar = Calendar.getInstance();
        // Clearing removes the time of day and other fields set by getInstance, so only the year,
        // the month and day 1 decide the weekday read below.
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK: Sunday 1 .. Saturday 7; Monday-first offset: Monday 0 .. Sunday 6.
        firstDayOffset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % DAYS_IN_WEEK;
        // Ceiling division: offset 6 with 31 days gives 43 / 7 = 6 rows; offset 0 with 28 days
        // gives 34 / 7 = 4 rows.
        numRows = (firstDayOffset + daysInMonth + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        // The row count can change between months, so the height must be measured again, not just
        // redrawn.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the height spec; at density 1 a five-row month measures 48 + 28 + 5 *
        // 52 = 336 px.
        int height = monthHeaderHeight + weekHeaderHeight + numRows * rowHeight;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Seven equal columns fill the width inside the padding.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DAYS_IN_WEEK;
        float left = getPaddingLeft();

        // The month is stored from 0, so 1 is added for display.
        canvas.drawText(year + "年" + (month + 1) + "月", getWidth() / 2f,
                baseline(titlePaint, monthHeaderHeight / 2f), titlePaint);

        float weekCenter = monthHeaderHeight + weekHeaderHeight / 2f;
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            canvas.drawText(WEEK_LABELS[i], left + cellWidth * (i + 0.5f), baseline(weekPaint, weekCenter), weekPaint);
        }

        for (int day = 1; day <= daysInMonth; day++) {
            // Cell index counts left to right, top to bottom: an offset of 2 and day 10 give cell
            // 11, which is row 1, column 4.
            int cell = firstDayOffset + day - 1;
            int row = cell / DAYS_IN_WEEK;
            int column = cell % DAYS_IN_WEEK;
            float cx = left + cellWidth * (column + 0.5f);
            float top = monthHeaderHeight + weekHeaderHeight + row * rowHeight;
            // The number is centred at 42% of the row height, and the temperature or dot below it
            // at 85%.
            float numberCenter = top + rowHeight * 0.42f;

            boolean isSelected = isDay(selectedDay, day);
            boolean isToday = isDay(today, day);
            if (isSelected) {
                // The disc radius is capped at half the cell width so that it stays inside its
                // column on narrow views.
                canvas.drawCircle(cx, numberCenter, Math.min(selectedRadius, cellWidth / 2f), circlePaint);
                dayPaint.setColor(COLOR_SELECTED_TEXT);
            } else if (isToday) {
                dayPaint.setColor(COLOR_ACCENT);
            } else {
                dayPaint.setColor(COLOR_TEXT);
            }
            canvas.drawText(String.valueOf(day), cx, baseline(dayPaint, numberCenter), dayPaint);

            float belowCenter = top + rowHeight * 0.85f;
            // On today the temperature takes the place of the schedule dot; it uses the text
            // colour when today is also selected.
            if (isToday && temperature != TEMPERATURE_UNKNOWN) {
                smallPaint.setColor(isSelected ? COLOR_TEXT : COLOR_ACCENT);
                canvas.drawText(temperature + "°", cx, baseline(smallPaint, belowCenter), smallPaint);
            } else if (scheduleDays != null && scheduleDays.contains(day)) {
                canvas.drawCircle(cx, belowCenter, dotRadius, circlePaint);
            }
        }
    }

    /**
     * All three fields are compared with the shown month, so a day from another month never
     * matches.
     */
    private boolean isDay(CalendarDay calendarDay, int day) {
        return calendarDay != null && calendarDay.year == year && calendarDay.month == month
                && calendarDay.day == day;
    }

    private static float baseline(Paint paint, float centerY) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this moves the baseline down by half the text height, centring
        // the glyphs on centerY.
        return centerY - (fm.ascent + fm.descent) / 2f;
    }

    /**
     * The day under a point of this view, or null outside the days.
     */
    public CalendarDay getDayFromLocation(float x, float y) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DAYS_IN_WEEK;
        float daysTop = monthHeaderHeight + weekHeaderHeight;
        // Points in the padding or the header rows, and views with no width, give no day.
        if (cellWidth <= 0 || x < getPaddingLeft() || x >= getWidth() - getPaddingRight() || y < daysTop) {
            return null;
        }
        int row = (int) ((y - daysTop) / rowHeight);
        int column = (int) ((x - getPaddingLeft()) / cellWidth);
        // This reverses the cell formula of onDraw; with an offset of 2, row 0 and column 1 give
        // day 0, one of the empty cells before the 1st.
        int day = row * DAYS_IN_WEEK + column - firstDayOffset + 1;
        // Empty cells before the 1st, cells after the last day and points below the grid fall
        // outside 1..daysInMonth.
        if (day < 1 || day > daysInMonth) {
            return null;
        }
        return new CalendarDay(year, month, day);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the press is what makes the view receive the later ACTION_UP.
                return true;
            case MotionEvent.ACTION_UP:
                // The day is taken where the finger lifts, so a press that slides onto another day
                // reports that day.
                CalendarDay calendarDay = getDayFromLocation(event.getX(), event.getY());
                if (calendarDay != null && onDayClickListener != null) {
                    onDayClickListener.onDayClick(this, calendarDay);
                }
                return true;
            default:
                // Every event is consumed, and performClick is never called from here.
                return true;
        }
    }
}
