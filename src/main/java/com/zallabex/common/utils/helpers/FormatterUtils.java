/*
 * Static helpers that build a new SimpleDateFormat on every call from a pattern string, either one
 * of the constants below or any pattern the caller passes. They use it to format a Date or an
 * epoch-millisecond value, or to parse text back into a Date. No formatter is kept between calls,
 * so the methods share no state.
 */
package com.zallabex.common.utils.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatterUtils {

    public static final String FORMATTER_DATE_HAVE_LABLES = "yyyy年MM月dd日";
    public static final String FORMATTER_H_M_S = "HH:mm:ss";
    public static final String FORMATTER_H_M = "HH:mm";
    /**
     * Uses the 12-hour clock (hh) with the locale's AM/PM marker (a), so 15:05 formats as 03:05
     * followed by the PM text of the default locale.
     */
    public static final String FORMATTER_H_M_PM_AM = "hh:mm a";
    public static final String FORMATTER_COMMON = "yyyyMMddHHmmss";
    public static final String FORMATTER_PICTURE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMATTER_PICTURENAME = "yyyyMMdd_HHmmss";
    public static final String FORMATTER_BIRTHDAY_SHOW = "yyyy-MM-dd";

    /**
     * 格式化时间
     */
    public static String formatDate(String template, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(template, Locale.getDefault());
        return formatter.format(date);
    }

    /**
     * Same as the two-argument overload, but month names and AM/PM text follow the given locale
     * instead of the device default.
     */
    public static String formatDate(String template, Date date, Locale locale) {
        SimpleDateFormat formatter = new SimpleDateFormat(template, locale);
        return formatter.format(date);
    }

    /**
     * 格式化时间
     */
    public static String formatMilliSecondsTime(String template, long milliSecondsTime) {
        SimpleDateFormat formatter = new SimpleDateFormat(template, Locale.getDefault());
        // DateFormat.format(Object) accepts the boxed Long as milliseconds since the epoch, so 0
        // with FORMATTER_BIRTHDAY_SHOW gives 1970-01-01 in UTC, shifted by the default time zone.
        return formatter.format(milliSecondsTime);
    }

    /**
     * String转换为date
     */
    public static Date parseDate(String template, String DateString) {
        SimpleDateFormat formatter = new SimpleDateFormat(template, Locale.getDefault());
        // Stays null when parsing fails, because the ParseException is only printed, so callers
        // must check the result for null.
        Date date = null;
        try {
            date = formatter.parse(DateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
