/*
 * Checks Page arithmetic. Total pages round up, so 45 rows at 20 per page make 3, and start index
 * 20 puts the current page at 2. setCurPage clamps into the range from 1 to the total page count,
 * or to 0 when there are no rows.
 */
package com.ralvoza.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class PageTest {

	@Test
	public void pagingArithmetic() {
		Page<String> page = new Page<String>(45, 20, 20);

		assertEquals(3, page.getTotalPage());
		assertEquals(2, page.getCurPage());
		assertEquals(1, page.getPreviousPage());
		assertEquals(3, page.getNextPage());
		assertEquals(20, page.getStartIndex());
		assertEquals(20, new Page<String>(Arrays.asList("a"), 45, 20).getStartIndex());
		assertEquals(0, new Page<String>().getStartIndex());
	}

	@Test
	public void clampsCurrentPage() {
		Page<String> page = new Page<String>(40, 20);
		page.setCurPage(9);
		assertEquals(2, page.getCurPage());
		// On the last page the next page stays 2, and on the first page the previous page stays 1.
		assertEquals(2, page.getNextPage());
		page.setCurPage(0);
		assertEquals(1, page.getCurPage());
		assertEquals(1, page.getPreviousPage());

		Page<String> none = new Page<String>(0, 20);
		none.setCurPage(3);
		assertEquals(0, none.getTotalPage());
		assertEquals(0, none.getCurPage());
	}

	@Test
	public void emptyPage() {
		assertTrue(Page.isEmpty(Page.Empty));
		assertTrue(Page.isEmpty(null));
		// Emptiness follows the total count, not the list, so one row with a total of 0 counts as
		// empty.
		assertTrue(Page.isEmpty(new Page<String>(Arrays.asList("a"), 0, 0)));
		assertFalse(Page.isEmpty(new Page<String>(Arrays.asList("a", "b"), 2, 0)));
	}
}
