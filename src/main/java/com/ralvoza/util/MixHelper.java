/*
 * Offers static checks for null or empty strings, collections and maps, and a shortcut for
 * printing to standard output.
 */
package com.ralvoza.util;

import java.util.Collection;
import java.util.Map;

/**
 * 混合辅助类
 */
public class MixHelper {

    /**
     * null、空字符串、空集合、空map时返回true
     */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        // Any other type counts as non-empty, including an empty array or a number.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    /**
     * 输出到标准输出
     */
    public static void print(Object obj) {
        System.out.println(obj);
    }
}
