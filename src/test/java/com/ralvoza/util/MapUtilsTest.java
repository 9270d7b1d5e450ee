/*
 * Verifies that MapUtils sorting returns maps whose key order follows the values, ascending or
 * descending. It also checks that printVerbose renders each entry together with the class name of
 * its value. The keys helper copies the key set into a list so that the order can be asserted.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MapUtilsTest {

    private static <K> List<K> keys(Map<K, ?> map) {
        return new ArrayList<K>(map.keySet());
    }

    @Test
    public void sortsByValue() {
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("b", 2);
        map.put("c", 3);
        map.put("a", 1);

        assertEquals(Arrays.asList("a", "b", "c"), keys(MapUtils.sortByValueAsc(map)));
        assertEquals(Arrays.asList("c", "b", "a"), keys(MapUtils.sortByValueDesc(map)));

        Map<String, Long> longs = new HashMap<String, Long>();
        // 3000000000 is beyond int range, so the order min, one, big holds only if the full long
        // values are compared.
        longs.put("big", 3000000000L);
        longs.put("one", 1L);
        longs.put("min", (long) Integer.MIN_VALUE);
        assertEquals(Arrays.asList("min", "one", "big"), keys(MapUtils.sortByValueAsc(longs)));
    }

    @Test
    public void sortsDecimalsAndPutsNullFirstAscendingLastDescending() {
        Map<String, Double> map = new HashMap<String, Double>();
        map.put("x", 1.5);
        map.put("n", null);
        map.put("y", 1.2);

        // A null value sorts first when ascending and last when descending. An empty map sorts to
        // an empty map.
        assertEquals(Arrays.asList("n", "y", "x"), keys(MapUtils.sortByValueAsc(map)));
        assertEquals(Arrays.asList("x", "y", "n"), keys(MapUtils.sortByValueDesc(map)));
        assertTrue(MapUtils.sortByValueAsc(new HashMap<String, Double>()).isEmpty());
    }

    @Test
    public void printsVerboseToText() {
        // LinkedHashMap keeps a before b, which gives the expected text a fixed entry order.
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        map.put("a", 1);
        map.put("b", "x");

        // Every line of the expected text ends with the platform line separator, and the closing
        // brace is followed by the map's own class name.
        String nl = System.getProperty("line.separator");
        assertEquals("k = " + nl + "{" + nl
                + "    a = 1 java.lang.Integer" + nl
                + "    b = x java.lang.String" + nl
                + "} java.util.LinkedHashMap" + nl, MapUtils.printVerbose("k", map));
    }
}
