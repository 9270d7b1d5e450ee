/*
 * Adds to commons-collections MapUtils a sort of map entries by numeric value, returned as an
 * insertion-ordered map, and a way to capture debugPrint output as a string. The two public sort
 * methods only choose the direction passed to the private sortByValue.
 */
package com.ralvoza.util;

import com.ralvoza.enums.Order;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.BooleanUtils;

/**
 * 在commons-collections的基础上添加新方法
 *
 */
public class MapUtils extends org.apache.commons.collections.MapUtils {


    /**
     * 按照value排序（desc）
     */
    public static <K, V extends Number> Map<K, V> sortByValueDesc(Map<K, V> map) {
        return sortByValue(map, Order.DESC);
    }

    /**
     * 按照value排序（asc）
     */
    public static <K, V extends Number> Map<K, V> sortByValueAsc(Map<K, V> map) {
        return sortByValue(map, Order.ASC);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static <K, V extends Number> Map<K, V> sortByValue(Map<K, V> map, final Order order) {

        // When MixHelper reports the map empty, the result is the immutable
        // Collections.emptyMap(), which rejects put.
        if (MixHelper.isEmpty(map)) {
            return Collections.emptyMap();
        }

        List<Map.Entry> list = new ArrayList(map.entrySet());
        // Collections.sort is stable, so entries with equal values keep the input map's iteration
        // order.
        Collections.sort(list, new Comparator() {
            public int compare(Object o1, Object o2) {

                Number value1 = (Number) ((Map.Entry) o1).getValue();
                Number value2 = (Number) ((Map.Entry) o2).getValue();

                if (value1 == null) {
                    //value为空的话升序时排在前面，降序时排在后面
                    return value2 == null ? 0 : BooleanUtils.toInteger(Order.ASC == order, -1, 1);
                } else if (value2 == null) {
                    return BooleanUtils.toInteger(Order.DESC == order, -1, 1);
                }


                // The branch is chosen by value1's class alone: Float or Double compare as double,
                // and any other Number compares as long. So BigDecimal 1.5 and 1.2 both become 1
                // and count as equal.
                if (value1 instanceof Float || value1 instanceof Double) {

                    Double d1 = value1.doubleValue();
                    Double d2 = value2.doubleValue();

                    if (Order.ASC == order) {
                        return d1.compareTo(d2);

                    }
                    return d2.compareTo(d1);
                }

                if (Order.ASC == order) {
                    // Compared as long, so Long values beyond int range and far-apart ints keep
                    // their order.
                    return Long.compare(value1.longValue(), value2.longValue());
                }

                return Long.compare(value2.longValue(), value1.longValue());

            }
        });


        // LinkedHashMap keeps the sorted order as entries are copied back.
        Map result = new LinkedHashMap(list.size());
        for (Map.Entry entry : list) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }


    /**
     * 将map的调试输出转为字符串
     *
     * @see org.apache.commons.collections.MapUtils#debugPrint(PrintStream, Object, Map)
     */
    public static String printVerbose(String key, Map<?, ?> map) {

        ByteArrayOutputStream os = new ByteArrayOutputStream();

        PrintStream ps = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            ps = new PrintStream(os, true, "utf-8");
        } catch (UnsupportedEncodingException e) {
            MixHelper.print(e.getMessage());
        }

        // debugPrint writes the map, labelled with key, into the byte buffer behind ps.
        debugPrint(ps, key, map);


        // Closing flushes everything into os before its bytes are read.
        ps.close();

        // Decodes with the same UTF-8 the stream wrote.
        return new String(os.toByteArray(), StandardCharsets.UTF_8);
    }
}
