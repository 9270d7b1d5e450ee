/*
 * Exercises DateUtils formatting, parsing, date shifting and span counting against dates built in
 * local time by the date helper. The default text form looks like 2020-01-02 03:04:05. Bad input
 * either throws IllegalArgumentException or gives null, depending on the method.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.joda.time.DateTime;
import org.junit.Test;

public class DateUtilsTest {

    // 本地时间构造，时区不影响结果
    private static Date date(int year, int month, int day, int hour, int minute, int second) {
        // Joda numbers months from 1 and sets milliseconds to zero here, so equal arguments give
        // equal Dates in the assertions.
        return new DateTime(year, month, day, hour, minute, second).toDate();
    }

    @Test
    public void formatsDatesToText() {
        Date d1 = date(2020, 1, 2, 3, 4, 5);
        Date d2 = date(2021, 12, 31, 23, 59, 58);

        assertEquals("2020-01-02 03:04:05", DateUtils.formatToStr(d1));
        assertEquals("20200102", DateUtils.formatToStr(d1, DateUtils.YYYYMMDD));
        assertEquals(Arrays.asList("2020-01-02 03:04:05", "2021-12-31 23:59:58"),
                DateUtils.formatToStr(Arrays.asList(d1, d2)));
        assertEquals(Arrays.asList("2020-01-02", "2021-12-31"),
                DateUtils.formatToStrs(Arrays.asList(d1, d2), DateUtils.YYYY_MM_DD));
    }

    @Test(expected = IllegalArgumentException.class)
    public void formatToStrsRejectsEmptyList() {
        // An empty list is rejected rather than turned into an empty result.
        DateUtils.formatToStrs(new ArrayList<Date>(), DateUtils.YYYY_MM_DD);
    }

    @Test(expected = IllegalArgumentException.class)
    public void formatToStrRejectsNullDate() {
        DateUtils.formatToStr((Date) null);
    }

    @Test
    public void parsesTextWithDefaultOrGivenPattern() {
        assertEquals(date(2020, 1, 2, 3, 4, 5), DateUtils.parse("2020-01-02 03:04:05"));
        // A date-only pattern fills in the time as midnight, and text that does not fit the
        // default pattern parses to null.
        assertEquals(date(2020, 1, 2, 0, 0, 0), DateUtils.parse("20200102", DateUtils.YYYYMMDD));
        // 不符合样式时返回null
        assertNull(DateUtils.parse("2020-01-02"));
    }

    @Test
    public void givesDatesBefore() {
        Date d = date(2020, 3, 31, 10, 0, 0);

        assertEquals(date(2020, 3, 24, 10, 0, 0), DateUtils.getLastWeekDay(d));
        // From 31 March 2020, one month back is clamped to 29 February in the leap year. One year
        // back from 29 February 2020 lands on 28 February 2019.
        assertEquals(date(2020, 2, 29, 10, 0, 0), DateUtils.getLastMonthDay(d));
        assertEquals(date(2019, 2, 28, 10, 0, 0), DateUtils.getLastYearDay(date(2020, 2, 29, 10, 0, 0)));
        // Three days before 31 March is 28 March, while a count of 0 gives null rather than the
        // same date.
        assertEquals(date(2020, 3, 28, 10, 0, 0), DateUtils.getDayBefore(d, 3));
        assertNull(DateUtils.getDayBefore(d, 0));

        // Reading the clock before and after the call lets the check tolerate time that passes
        // while getYesterday runs.
        long before = System.currentTimeMillis();
        long yesterday = DateUtils.getYesterday().getTime();
        long after = System.currentTimeMillis();
        // 夏令时切换日相差23或25小时
        assertTrue(yesterday >= before - DateUtils.MILLIS_PER_DAY - DateUtils.MILLIS_PER_HOUR
                && yesterday <= after - DateUtils.MILLIS_PER_DAY + DateUtils.MILLIS_PER_HOUR);
    }

    @Test
    public void spansBetweenDates() {
        // Two minutes across midnight count as one day, so daysBetween does not need a full 24
        // hours. secondsBetween is signed: start later than end gives -120.
        assertEquals(1, DateUtils.daysBetween(date(2020, 1, 1, 23, 59, 0), date(2020, 1, 2, 0, 1, 0)));
        assertEquals(120, DateUtils.secondsBetween(date(2020, 1, 1, 23, 59, 0), date(2020, 1, 2, 0, 1, 0)));
        assertEquals(-120, DateUtils.secondsBetween(date(2020, 1, 2, 0, 1, 0), date(2020, 1, 1, 23, 59, 0)));
        // Stepping by 2 from 1 to 5 January includes both ends, giving the 1st, 3rd and 5th at the
        // same time of day.
        assertEquals(Arrays.asList(date(2020, 1, 1, 8, 0, 0), date(2020, 1, 3, 8, 0, 0), date(2020, 1, 5, 8, 0, 0)),
                DateUtils.datesStepByDay(date(2020, 1, 1, 8, 0, 0), date(2020, 1, 5, 8, 0, 0), 2));
    }
}
