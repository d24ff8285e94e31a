/*
 * Date helpers that split the span between two dates into years, months, leftover days and a total
 * day count, turn a yyyyMMdd string into a midnight Calendar, and format a seconds timestamp as
 * yyyyMMddHHmmss. getDateLength drops the time of day by formatting both dates to yyyyMMdd and
 * rebuilding them through getCal before comparing.
 */
package com.zallabex.data.function;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DoTime {

    /**
     * Returns {years, months, days, totalDays}. Example 2019-11-20 to 2020-02-10: y=0 since
     * November is after February, m=2+11-11=2 with a day borrow, ds=31 for January, d=10+31-20=21,
     * total 82, giving {0,2,21,82}.
     */
    public static int[] getDateLength(Date fdate, Date tdate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String fromStr, toStr;
        fromStr = sdf.format(fdate);
        toStr = sdf.format(tdate);
        Calendar cal = getCal(fromStr); // 得到起始日期的Calendar实例，并设初始年月日
        Calendar cal1 = getCal(toStr); // 得到结束日期的cal1实例
        int fromYmd[] = new int[] {
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH)
        }; // 存放起始日期的年月日
        int toYmd[] = new int[] {
                cal1.get(Calendar.YEAR), cal1.get(Calendar.MONTH) + 1,
                cal1.get(Calendar.DAY_OF_MONTH)
        }; // 存放结束日期的年月日
        int y = 0, m = 0, d = 0, ds, mm;
        long count;
        // This counts whole days between the two midnights, rounded to the nearest day.
        count = Math.round((double) (cal1.getTimeInMillis() - cal.getTimeInMillis()) / (1 * 24 * 60 * 60 * 1000)); // 两个日期间隔的毫秒数,并
        // 依此算出间隔的天数
        if (fromYmd[1] > toYmd[1] || (fromYmd[1] == toYmd[1] && fromYmd[2] > toYmd[2])) { // 结束日期未满整年
            // The end month and day fall before the start's, so the last year is incomplete and
            // one is taken off.
            y = toYmd[0] - fromYmd[0] - 1;
        } else {
            y = toYmd[0] - fromYmd[0];

        }
        // Month borrow: add 12 when the end month is earlier than the start month, and take one
        // more off when the end day is earlier than the start day.
        if (fromYmd[1] > toYmd[1] && fromYmd[2] > toYmd[2]) {
            m = toYmd[1] + 11 - fromYmd[1];
        } else if (fromYmd[1] > toYmd[1] && fromYmd[2] <= toYmd[2]) {
            m = toYmd[1] + 12 - fromYmd[1];
        } else if (fromYmd[2] > toYmd[2]) {
            m = toYmd[1] - 1 - fromYmd[1];
        } else {
            m = toYmd[1] - fromYmd[1];
        }
        // 判断上个月有多少天
        ds = (toYmd[1] - 1 == 1) || (toYmd[1] - 1 == 3) || (toYmd[1] - 1 == 5)
                || (toYmd[1] - 1 == 7) || (toYmd[1] - 1 == 8) || (toYmd[1] - 1 == 10)
                || (toYmd[1] - 1 == 12) || (toYmd[1] - 1 == 0)
                ? 31
                : ((toYmd[1] - 1 == 4) || (toYmd[1] - 1 == 6) || (toYmd[1] - 1 == 9)
                || (toYmd[1] - 1 == 11)
                ? 30
                : ((toYmd[0] % 4 == 0 && toYmd[0] % 100 != 0) || toYmd[0] % 400 == 0
                ? 29
                : 28));
        // 取最后一个月的天数
        if (fromYmd[2] > toYmd[2]) {
            // ds is the length of the month before the end month, with 0 standing for December at
            // 31 days and February checked for leap years in the end year; borrowing it makes
            // 2020-01-31 to 2020-03-15 give 15+29-31=13 days.
            d = toYmd[2] + ds - fromYmd[2];
        } else {
            d = toYmd[2] - fromYmd[2];
        }

        mm = (int) count;

        // With no whole year or month, the day figure is replaced by the rounded day count from
        // the millisecond difference.
        if (y == 0 && m == 0) {
            d = mm; //日期
        }

        int[] date={y,m,d,mm};

        return date; // 相隔的年、月、日及总天数
    }

    /**
     * Expects at least eight digits as yyyyMMdd; shorter text throws
     * StringIndexOutOfBoundsException and non-digits throw NumberFormatException. clear() zeroes
     * the time fields so the result is local midnight, and the month is made zero-based.
     */
    public static Calendar getCal(String date) {
        Calendar cal = Calendar.getInstance();
        cal.clear(); // 把当前时间毫秒数设置为0，可以重新设置
        cal.set(Integer.parseInt(date.substring(0, 4)), Integer
                .parseInt(date.substring(4, 6)) - 1, Integer.parseInt(date
                .substring(6, 8))); // 设置cal的时间
        return cal;
    }
    

    /**
     * time is in seconds; the long multiply gives milliseconds, which the formatter reads as a
     * Number in the default time zone.
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(1000*time);
    }
}
