/*
 * Checks UrlUtil.getParam on parameters at the start, middle and end of a query string. Names
 * match regardless of case, so token finds Token and ID finds id, and values keep their case. An
 * empty value gives an empty string, and a missing or empty name gives null.
 */
package com.ralvoza.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class UrlUtilTest {

    @Test
    public void getsFirstMiddleAndLastParameter() {
        String url = "http://x.com/a?type=User&id=42&tab=info";

        assertEquals("User", UrlUtil.getParam("type", url));
        assertEquals("AbC", UrlUtil.getParam("token", "http://x.com/a?Token=AbC"));
        assertEquals("", UrlUtil.getParam("a", "http://x.com/p?a=&b=2"));
        assertEquals("42", UrlUtil.getParam("ID", url));
        assertEquals("info", UrlUtil.getParam("tab", url));
        assertEquals("1", UrlUtil.getParam("a", "http://x.com/p?a=1"));
    }

    @Test
    public void givesNullForMissingParameter() {
        assertNull(UrlUtil.getParam("page", "http://x.com/a?type=user&id=42"));
        assertNull(UrlUtil.getParam("", "http://x.com/a?type=user"));
    }
}
