/*
 * Serializes any object to a JSON string through one shared Gson instance.
 */
package com.ralvoza.util;

import com.google.gson.Gson;

/**
 * json辅助类，基于gson实现
 */
public class JsonUtil {

    private static final Gson gson = new Gson();

    /**
     * 对象转为json字符串
     */
    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }
}
