package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One calendar day: year, month from 0 (as Calendar.MONTH) and day of month from 1. Serializable
 * so that screens can pass it in intents.
 */
public class CalendarDay implements Serializable {

    private static final long serialVersionUID = -5456695978688356202L;

    int year;
    int month;
    int day;

    public CalendarDay(int year, int month, int day) {
        setDay(year, month, day);
    }

    /**
     * The day (in the phone's time zone) of the given time, e.g. System.currentTimeMillis() for
     * today.
     */
    public CalendarDay(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        setDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public CalendarDay(Calendar calendar) {
        setDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void set(CalendarDay calendarDay) {
        setDay(calendarDay.year, calendarDay.month, calendarDay.day);
    }

    public void setDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    /**
     * From 0: January is 0.
     */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * True when year, month and day are equal; false for null.
     */
    public boolean isTheSameDay(CalendarDay other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }

    @Override
    public String toString() {
        return "{ year: " + year + ", month: " + month + ", day: " + day + " }";
    }
}
