/*
 * Extends commons-collections CollectionUtils with addAll_2, which adds array elements to a
 * collection and returns that same collection.
 */
package com.ralvoza.util;

import java.util.Collection;

import org.apache.commons.lang.ArrayUtils;

/**
 * 在commons-collections的基础上添加新方法
 */
public class CollectionUtils extends org.apache.commons.collections.CollectionUtils {

    /**
     * 把数组中的元素加入集合，数组为空时不做处理
     * <p/>
     */
    public static <T> Collection<T> addAll_2(Collection<T> collection, T[] elements) {

        //数组为空时返回原集合
        if (ArrayUtils.isEmpty(elements)) {
            // A null or zero-length array returns the collection as passed, with nothing added.
            return collection;
        }

        CollectionUtils.addAll(collection, elements);
        return collection;
    }

}
