/*
 * Covers NumberUtils percentage formatting and parsing, fixed-decimal formatting, comparisons
 * against zero and other numbers, and bounded random integers. Percentages show two decimals
 * unless a count is given. Several methods return null or 0 on bad input instead of throwing.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class NumberUtilsTest {

    @Test
    public void percentages() {
        // 1 of 8 is 0.125, shown as 12.50%, and a null numerator gives null.
        assertEquals("12.50%", NumberUtils.getPercentag(1, 8));
        assertNull(NumberUtils.getPercentag(null, 8));
        assertEquals("12.34%", NumberUtils.formatToPercent(0.1234));
        // With four decimals, 0.123456 keeps 12.3456%, while the default two decimals round it to
        // 12.35%.
        assertEquals("12.3456%", NumberUtils.formatToPercent(0.123456, 4));
        assertEquals("12.35%", NumberUtils.formatToPercent(0.123456));
        // The % sign is removed and the number divided by 100, so 12.5% becomes 0.125.
        assertEquals(0.125f, NumberUtils.parsePercentToFloat("12.5%"), 0f);
        // 没有%或不是数字时为0
        assertEquals(0f, NumberUtils.parsePercentToFloat("12.5"), 0f);
        assertEquals(0f, NumberUtils.parsePercentToFloat("abc%"), 0f);
    }

    @Test
    public void formatsNumbers() {
        assertEquals("3.14", NumberUtils.formatToStr(3.14159));
        assertEquals("2.5000", NumberUtils.formatToStr(2.5, NumberUtils.double4Formatter));
        // Text that is not a number and null both give null rather than an exception.
        assertNull(NumberUtils.formatToStr("abc"));
        assertNull(NumberUtils.formatToStr(null));
        // doubleFormatter returns a float rounded to two decimals, turning 2.346 into 2.35.
        assertEquals(2.35f, NumberUtils.doubleFormatter(2.346), 0f);
    }

    @Test
    public void comparesNumbers() {
        assertTrue(NumberUtils.isGreaterThanZero(1));
        assertFalse(NumberUtils.isGreaterThanZero(0L));
        assertFalse(NumberUtils.isGreaterThanZero(null));
        // Different Number types are compared by value: 2.5d is above 2 and 1.5f is below 2.
        assertTrue(NumberUtils.isGreaterThan(2.5d, 2));
        assertTrue(NumberUtils.isLessThan(1.5f, 2));
    }

    @Test(expected = RuntimeException.class)
    public void isGreaterThanRejectsBigDecimal() {
        // A BigDecimal argument makes the comparison throw a RuntimeException.
        NumberUtils.isGreaterThan(BigDecimal.ONE, 0);
    }

    @Test(expected = RuntimeException.class)
    public void isLessThanRejectsBigDecimal() {
        NumberUtils.isLessThan(BigDecimal.ONE, 0);
    }

    @Test
    public void randomBetweenStaysInRange() {
        // Two hundred draws check that every result stays within 3 to 5 inclusive.
        for (int i = 0; i < 200; i++) {
            int r = NumberUtils.getRandomBetween(3, 5);
            assertTrue(r >= 3 && r <= 5);
        }
    }
}
