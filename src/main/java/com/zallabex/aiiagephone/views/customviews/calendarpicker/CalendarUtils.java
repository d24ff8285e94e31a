/*
 * Supplies calendar lookups for the pickers: the length of a month in a given year, and a Chinese
 * weekday label for a Calendar day-of-week number.
 */
package com.zallabex.aiiagephone.views.customviews.calendarpicker;

import java.util.Calendar;

/**
 * Utility methods used by our date/time pickers.
 */
public class CalendarUtils {

    /**
     * 获取每个月的天数
     */
    public static int getDaysInMonth(int month, int year) {
        // Takes the zero-based Calendar month constants (JANUARY is 0), not 1 to 12; any other
        // value throws IllegalArgumentException.
        switch (month) {
            case Calendar.JANUARY:
            case Calendar.MARCH:
            case Calendar.MAY:
            case Calendar.JULY:
            case Calendar.AUGUST:
            case Calendar.OCTOBER:
            case Calendar.DECEMBER:
                return 31;
            case Calendar.APRIL:
            case Calendar.JUNE:
            case Calendar.SEPTEMBER:
            case Calendar.NOVEMBER:
                return 30;
            case Calendar.FEBRUARY:
                // Gregorian leap rule: 2024 gives 29, 1900 (divisible by 100 but not 400) gives
                // 28, and 2000 gives 29.
                return (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0) ? 29
                        : 28;
            default:
                throw new IllegalArgumentException("Invalid Month");
        }
    }

    /**
     * Expects Calendar.DAY_OF_WEEK values, where 1 is SUNDAY and 7 is SATURDAY; any other number
     * leaves the label empty.
     */
    public static String getDayLable(int day) {
        String daySrt = "";
        switch (day) {
            case 1:
                daySrt = "星期日";
                break;
            case 2:
                daySrt = "星期一";
                break;
            case 3:
                daySrt = "星期二";
                break;
            case 4:
                daySrt = "星期三";
                break;
            case 5:
                daySrt = "星期四";
                break;
            case 6:
                daySrt = "星期五";
                break;
            case 7:
                daySrt = "星期六";
                break;
            default:
                break;
        }
        return daySrt;
    }
}
