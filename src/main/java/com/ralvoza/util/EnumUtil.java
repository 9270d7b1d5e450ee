/*
 * Looks up enum constants by 1-based position or by toString text, and compares constants with
 * strings. When nothing matches, it returns null or false rather than throwing.
 */
package com.ralvoza.util;

import com.google.common.base.Strings;

/**
 * 枚举辅助类
 *
 */
public class EnumUtil {

    /**
     * 依据自然顺序确定枚举{@link T}
     * <p/>
     * 如果没有找到，会返回null。
     *
     * @param enumType     枚举的类型
     * @param naturalOrder 从1开始的顺序，即{@link Enum#ordinal()} + 1
     */
    public static <T> T valueOf(Class<T> enumType, int naturalOrder) {

        T[] enums = enumType.getEnumConstants();

        // Linear scan: naturalOrder 1 gives the first constant, and 0, negatives or values above
        // the constant count give null.
        for (int i = 0; i < enums.length; i++) {
            if (i + 1 == naturalOrder) {
                return enums[i];
            }
        }

        return null;
    }

    /**
     * {@link Enum#valueOf(Class, String)}的增强版，忽略大小写
     *
     * @param enumType 枚举类型
     * @param name     枚举名,忽略大小写
     */
    public static <T> T valueOf(Class<T> enumType, String name) {

        T[] enums = enumType.getEnumConstants();

        for (T enumObject : enums) {
            // Matches on toString rather than name, so a constant that overrides toString is found
            // by that text; the first match wins.
            String enumName = enumObject.toString();
            if (StringUtils.equalsIgnoreCase(enumName, name)) {
                return enumObject;
            }

        }
        return null;
    }


    /**
     * 相当于 {@link Enum#toString()}方法调用<b>{@link Object#equals(Object)}</b>方法,
     * 增补其对enum，String参数的判空处理
     */
    public static boolean equals(Enum enumObj, String name) {

        // A null enum or a null or empty name gives false, never an exception; otherwise the match
        // is exact and case-sensitive.
        if (null == enumObj || Strings.isNullOrEmpty(name)) {
            return false;
        }

        return enumObj.toString().equals(name);
    }

    /**
     * 忽略大小写比较
     */
    public static boolean equalsIgnoreCase(Enum enumObj, String name) {

        if (null == enumObj || Strings.isNullOrEmpty(name)) {
            return false;
        }

        return enumObj.toString().equalsIgnoreCase(name);

    }


}
