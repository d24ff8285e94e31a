package com.zallabex.aiiagephone.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time texts of the conversation list.
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * timeStamp is in seconds. 0 (no message) gives "". Today gives "HH:mm", yesterday "昨天",
     * an earlier day of this year "M月d日" and anything older "yyyy年MM月dd日".
     */
    public static String getTimeStr(long timeStamp) {
        if (timeStamp == 0) {
            return "";
        }
        Calendar inputTime = Calendar.getInstance();
        inputTime.setTimeInMillis(timeStamp * 1000);

        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        dayStart.set(Calendar.MILLISECOND, 0);
        // A time slightly ahead of the phone's clock still counts as today.
        if (!inputTime.before(dayStart)) {
            return new SimpleDateFormat("HH:mm", Locale.CHINA).format(inputTime.getTime());
        }
        dayStart.add(Calendar.DAY_OF_MONTH, -1);
        if (!inputTime.before(dayStart)) {
            return "昨天";
        }
        dayStart.set(Calendar.MONTH, Calendar.JANUARY);
        dayStart.set(Calendar.DAY_OF_MONTH, 1);
        // dayStart moved back one day above, so on 1 January it is the 1st of last year: set the
        // year again.
        dayStart.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
        if (!inputTime.before(dayStart)) {
            return new SimpleDateFormat("M月d日", Locale.CHINA).format(inputTime.getTime());
        }
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(inputTime.getTime());
    }
}
