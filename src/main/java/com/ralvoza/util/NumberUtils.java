/*
 * Number helpers over commons-lang NumberUtils: percent and fixed-decimal formatting through
 * shared NumberFormat instances, percent-string parsing, rounding, random ints, and comparisons
 * for Integer, Long, Float and Double. Most bad input gives null, 0 or false rather than an
 * exception. The comparison methods are the exception: they throw for unsupported types.
 */
package com.ralvoza.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 关于数值{@code 0,null,空字符串}之间的逻辑均为变通处理方式<br>
 * <p>
 * 注意不同类之间的数据转换，本类提供的方法参数差别在于基本的Number类型或NumberString
 * </p>
 * <p>
 * 特殊说明二：Float和Double声明方式和使用方式应该注意。
 *
 *
 */
public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {
    private static final Logger log = LoggerFactory.getLogger(NumberUtils.class);

    /**
     * <p>
     * {@link java.text.NumberFormat}中提供了百分数、科学计数格式的实现，但是格式化为小数位的百分数还需要手动实现
     * </p>
     */
    public static final NumberFormat percentFormatter = NumberFormat.getPercentInstance();
    /**
     * Always two decimals and at least one integer digit: 3.14159 gives "3.14" and 0.5 gives
     * "0.50".
     */
    public static final NumberFormat doubleFormatter = new DecimalFormat("######0.00");
    public static final NumberFormat double4Formatter = new DecimalFormat("######0.0000");

    /**
     * 获取百分数
     */
    public static <T extends Number> String getPercentag(T number, T baseNumber) {

        if (number == null || baseNumber == null) {
            return null;
        }

        // Example: 1 and 8 give 0.125, formatted by formatToPercent as "12.50%".
        double result = number.doubleValue() / baseNumber.doubleValue();

        return formatToPercent(result);

    }

    public static float parsePercentToFloat(String percent) {
        log.debug("--input:{}---", percent);

        // Input without a trailing % gives 0, as does input whose number part is not numeric. A
        // null input throws NullPointerException from endsWith. Example: "12.5%" gives 12.5 / 100
        // = 0.125.
        if (!percent.endsWith("%")) {
            return 0;
        }

        percent = StringUtils.removeEnd(percent, "%");

        if (!NumberUtils.isNumber(percent)) {
            return 0;
        }

        double number = NumberUtils.toFloat(percent);
        log.debug("--input toDouble:{}---", number);
        return (float) (number / 100);
    }

    public static int getRandomBetween(int begin, int end) {
        // Both ends are inclusive, and each value has the same chance.
        return begin + (int) (Math.random() * (end - begin + 1));
    }

    /**
     * 将数字类型转为str
     *
     * @param number 数值
     * @param format 转换格式
     * @return 转换后的string，当转化失败时返回null
     * @see java.text.NumberFormat
     */
    public static <T> String formatToStr(T number, NumberFormat format) {
        if (null == number) {
            return null;
        }

        // 如果不是number直接返回
        if (!isNumber(number.toString())) {
            return null;
        }

        try {
            // commons-lang isNumber accepts forms such as "0x1F" that Double.valueOf rejects;
            // those reach the catch below and also give null.
            double newNum = Double.valueOf(number.toString());

            return format.format(newNum);

        } catch (NumberFormatException e) {
            log.error(e.getMessage(), e);
            return null;
        }

    }

    /**
     * 将obj转化为形如{@code 0.00}型字符串
     *
     * @param obj 数据源
     * @return 格式化后的数据，数据源不符合数值时返回null
     */
    public static <T> String formatToStr(T obj) {

        return formatToStr(obj, doubleFormatter);
    }

    /**
     * 格式化为百分数
     */
    public static String formatToPercent(double srcNumber, int widthAfterPoint) {
        // A copy is set, so the shared formatter keeps its state; with 2, 0.1234 becomes "12.34%".
        NumberFormat formatter = (NumberFormat) percentFormatter.clone();
        formatter.setMinimumFractionDigits(widthAfterPoint);
        return formatter.format(srcNumber);
    }

    /**
     * 格式化为百分数，默认2位小数
     */
    public static String formatToPercent(double srcNumber) {
        return formatToPercent(srcNumber, 2);
    }

    /**
     * 格式化double
     */
    public static float doubleFormatter(double data) {
        // Rounds half up to two decimals: 3.14159 becomes round(314.159) = 314, then 3.14 as a
        // float.
        return (float) (Math.round(data * 100) / (double) 100);
    }

    public static <T> boolean isGreaterThanZero(T number) {
        return isGreaterThan(number, 0);
    }

    /**
     * Null gives false. Integer, Long, Float and Double compare with targetNumber widened to their
     * type. Any other type, such as Short or BigDecimal, is logged and then throws
     * RuntimeException.
     */
    public static <T> boolean isGreaterThan(T number, int targetNumber) {
        if (number == null) {
            return false;
        } else if (number instanceof Integer) {
            return (Integer) number > targetNumber;
        } else if (number instanceof Long) {
            return (Long) number > targetNumber;
        } else if (number instanceof Float) {
            return (Float) number > targetNumber;
        } else if (number instanceof Double) {
            return (Double) number > targetNumber;
        } else {
            log.error("Input Type not supported,input={}", number.toString());
            throw new RuntimeException("Input Type not supported,input={}");
        }
    }

    /**
     * Same type rules as isGreaterThan: null gives false and unsupported types throw.
     */
    public static <T> boolean isLessThan(T number, int arg) {

        if (number == null) {
            return false;
        } else if (number instanceof Integer) {
            return (Integer) number < arg;
        } else if (number instanceof Long) {
            return (Long) number < arg;
        } else if (number instanceof Float) {
            return (Float) number < arg;
        } else if (number instanceof Double) {
            return (Double) number < arg;
        } else {
            log.error("Input Type not supported,input={}", number.toString());
            throw new RuntimeException("Input Type not supported,input={}");
        }
    }
}
