/*
 * Date helpers layered on commons-lang DateUtils: formatting and parsing with a default pattern,
 * shifting a date back by days, months or years, and measuring or stepping through spans with
 * Joda-Time. One-argument overloads delegate to the pattern-taking versions with
 * YYYY_MM_DD_HH_MM_SS. The relative-date methods go through getDayBefore or the inherited add
 * methods, which return new Date objects.
 */
package com.ralvoza.util;

import com.google.common.collect.Lists;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.Validate;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Seconds;

public class DateUtils extends org.apache.commons.lang.time.DateUtils {

    /**
     * Durations in milliseconds: 3000, 10000 and 60000.
     */
    public static long THREE_SECONDS_MILLIS = 1000L * 3L;
    public static long TEN_SECONDS_MILLIS = 1000L * 10L;
    public static long ONE_MINUTE_MILLIS = 1000L * 60L;

    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYYMMDD = "yyyyMMdd";
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";


    /**
     * 依照默认时间样式{@link #YYYY_MM_DD_HH_MM_SS}转为str
     */
    public static String formatToStr(Date date) {
        return formatToStr(date, YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * 依照默认时间样式{@link #YYYY_MM_DD_HH_MM_SS}转为str集合
     */
    public static List<String> formatToStr(List<Date> listDate) {
        // Goes through formatToStrs, so the list passes the same Validate check and each element
        // the same null check.
        return formatToStrs(listDate, YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * date格式化为format指定的string，这里不适用于joda-Time
     */
    public static String formatToStr(Date date, String format) {

        // A null date throws IllegalArgumentException instead of returning null or an empty
        // string.
        if (null == date) {
            throw new IllegalArgumentException("Input date is null");
        }

        // A new SimpleDateFormat on each call means no instance of that non-thread-safe class is
        // shared between threads.
        DateFormat df = new SimpleDateFormat(format);
        return df.format(date);

    }

    /**
     * 日期list时间格式化成string list
     */
    public static List<String> formatToStrs(List<Date> listDate, String format) {

        // Validate throws IllegalArgumentException unless MixHelper reports both the list and the
        // format as non-empty; a null element then throws from formatToStr.
        Validate.isTrue(MixHelper.isNotEmpty(listDate) && MixHelper.isNotEmpty(format));

        List<String> list = Lists.newArrayList();
        for (Date date : listDate) {
            String str = formatToStr(date, format);
            list.add(str);
        }
        return list;
    }

    /**
     * 将字符串解析为date类型，默认时间样式
     */
    public static Date parse(String str) {
        return parse(str, YYYY_MM_DD_HH_MM_SS);
    }

    /**
     * 将字符串解析为date类型，指定时间样式
     */
    public static Date parse(String str, String parsePattern) {
        try {
            // Unparsable text prints a stack trace and gives null, so callers must check the
            // result; a null str makes parseDate throw IllegalArgumentException.
            return parseDate(str, new String[]{parsePattern});
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 返回昨天
     */
    public static Date getYesterday() {
        return getDayBefore(new Date(), 1);
    }

    /**
     * 返回七天前的日子
     */
    public static Date getLastWeekDay(Date date) {
        return getDayBefore(date, 7);
    }

    /**
     * 返回一月前的日子
     */
    public static Date getLastMonthDay(Date date) {
        return addMonths(date, -1);
    }

    /**
     * 返回一年前的日子
     */
    public static Date getLastYearDay(Date date) {
        return addYears(date, -1);
    }

    /**
     * 返回{daysBefore}天前的日子
     */
    public static Date getDayBefore(Date date, int daysBefore) {
        // Zero or a negative count gives null, not the same or a later date.
        if (daysBefore <= 0) {
            return null;
        }
        // Example: daysBefore 7 calls addDays(date, -7), keeping the time of day.
        return addDays(date, -1 * daysBefore);
    }

    /**
     * 得到两个日期相差的天数
     */
    public static int daysBetween(Date start, Date end) {
        DateTime sdt = new DateTime(start);
        DateTime edt = new DateTime(end);
        // Both ends move to midnight in the default time zone first, so times of day are ignored:
        // 23:00 to 01:00 on the next day counts 1. An end before start gives a negative count.
        return Days.daysBetween(sdt.toDateMidnight(), edt.toDateMidnight()).getDays();
    }


    /**
     * 得到两个日期相差的秒数
     */
    public static int secondsBetween(Date start, Date end) {
        DateTime sdt = new DateTime(start);
        DateTime edt = new DateTime(end);
        return Seconds.secondsBetween(sdt, edt).getSeconds();
    }

    /**
     * 根据天数步长获取某段时间内的天数List
     */
    public static List<Date> datesStepByDay(Date start, Date end, int stepDay) {

        List<Date> dayList = Lists.newArrayList();

        DateTime dtStart = new DateTime(start);
        DateTime dtEnd = new DateTime(end);

        // start is included whenever it is not after end, but end is included only if a step lands
        // on it. Example: end five days after start with stepDay 2 gives start, +2 and +4 days.
        // stepDay must be positive, or the date never passes end.
        while (!dtStart.isAfter(dtEnd)) {
            dayList.add(dtStart.toDate());
            dtStart = dtStart.plusDays(stepDay);
        }

        return dayList;
    }

}
