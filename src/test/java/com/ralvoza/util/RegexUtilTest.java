/*
 * Tests RegexUtil. isMatch finds the pattern anywhere in the text, matches lists every hit, match
 * returns the first hit or an empty string, and replace removes all hits. Named groups come only
 * from the first match.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RegexUtilTest {

	@Test
	public void matchesAndReplaces() {
		assertTrue(RegexUtil.isMatch("a1b22c", "\\d+"));
		assertFalse(RegexUtil.isMatch("abc", "\\d+"));
		assertEquals(Arrays.asList("1", "22"), RegexUtil.matches("a1b22c", "\\d+"));
		assertEquals("1", RegexUtil.match("a1b22c", "\\d+"));
		assertEquals("", RegexUtil.match("abc", "\\d+"));
		assertEquals("abc", RegexUtil.replace("a1b22c", "\\d+"));
	}

	@Test
	public void matchesNamedGroupsOfFirstMatch() {
		Map<String, String> expected = new HashMap<String, String>();
		expected.put("year", "1999");
		expected.put("month", "12");
		assertEquals(expected, RegexUtil.match("1999-12 and 2000-01", "({year}\\d{4})-({month}\\d{2})", "year", "month"));
		// When nothing matches, the map is empty rather than null.
		assertTrue(RegexUtil.match("no date", "({year}\\d{4})", "year").isEmpty());
	}

	@Test(expected = IllegalArgumentException.class)
	public void rejectsBlankContent() {
		// Content made only of whitespace counts as blank and throws.
		RegexUtil.matches(" ", "\\d+");
	}
}
