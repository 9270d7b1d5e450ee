/*
 * Checks EnumUtil lookups on the Order enum by position and by name, and its name comparisons.
 * Positions start at 1, so 1 gives ASC and 0 gives null. Name lookup ignores case, and so does
 * equalsIgnoreCase, while equals needs the exact name.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvoza.enums.Order;

import org.junit.Test;

public class EnumUtilTest {

    @Test
    public void looksUpByNaturalOrderOrNameIgnoringCase() {
        assertEquals(Order.ASC, EnumUtil.valueOf(Order.class, 1));
        assertEquals(Order.DESC, EnumUtil.valueOf(Order.class, "desc"));
    }

    @Test
    public void givesNullForOrderOutOfRangeOrUnknownName() {
        assertNull(EnumUtil.valueOf(Order.class, 0));
        // 4 is past the last constant, and an unknown name also yields null instead of throwing.
        assertNull(EnumUtil.valueOf(Order.class, 4));
        assertNull(EnumUtil.valueOf(Order.class, "random"));
    }

    @Test
    public void comparesWithName() {
        assertTrue(EnumUtil.equals(Order.ASC, "ASC"));
        assertFalse(EnumUtil.equals(Order.ASC, "asc"));
        assertTrue(EnumUtil.equalsIgnoreCase(Order.ASC, "asc"));
        assertFalse(EnumUtil.equalsIgnoreCase(Order.ASC, "desc"));
        // A null constant or an empty name compares as false rather than throwing.
        assertFalse(EnumUtil.equals(null, "ASC"));
        assertFalse(EnumUtil.equalsIgnoreCase(Order.ASC, ""));
    }
}
