package com.zallabex.data.function;

import static org.junit.Assert.assertArrayEquals;

import org.junit.After;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * The baby's age that the album shows ("1岁0个月21天(第387天)"): years, months, days and the day
 * count between the birthday and a day.
 */
public class DoTimeTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private static int[] age(String birthday, String day) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date from = sdf.parse(birthday);
        Date to = sdf.parse(day);
        return DoTime.getDateLength(from, to);
    }

    @Test
    public void aBorrowedMonthGivesTheDaysOfTheMonthBefore() throws Exception {
        assertArrayEquals(new int[]{1, 0, 21, 387}, age("2019-03-20", "2020-04-10"));
        // In January the month before is December.
        assertArrayEquals(new int[]{1, 0, 16, 382}, age("2019-12-25", "2021-01-10"));
    }

    @Test
    public void theSpringClockChangeCostsNoDay() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        assertArrayEquals(new int[]{0, 0, 9, 9}, age("2020-03-01", "2020-03-10"));
    }
}
