/*
 * Checks that CollectionUtils.addAll_2 appends array elements to the given list in order and
 * returns that same list. It also checks that a null array leaves the list unchanged at three
 * elements.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CollectionUtilsTest {

    @Test
    public void addAll_2AddsElementsAndKeepsCollectionOnEmptyArray() {
        List<String> list = new ArrayList<String>(Arrays.asList("a"));

        assertSame(list, CollectionUtils.addAll_2(list, new String[]{"b", "c"}));
        assertEquals(Arrays.asList("a", "b", "c"), list);

        assertSame(list, CollectionUtils.addAll_2(list, null));
        assertEquals(3, list.size());
    }
}
