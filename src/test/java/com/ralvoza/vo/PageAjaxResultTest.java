/*
 * Pins the exact JSON of a paged result, with totalCount before code, msg and result, and of a
 * plain AjaxResult.
 */
package com.ralvoza.vo;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class PageAjaxResultTest {

	@Test
	public void toJson() {
		assertEquals("{\"totalCount\":45,\"code\":0,\"msg\":\"success\",\"result\":[\"a\",\"b\"]}",
				new PageAjaxResult<Object>(Arrays.asList("a", "b"), 45).toJson());
		assertEquals("{\"code\":2,\"msg\":\"error\",\"result\":7}", new AjaxResult<Integer>(2, "error", 7).toJson());
	}
}
