/*
 * Carries one page of result items with paging numbers derived from a total count, a page size and
 * a current page. setTotalCount computes totalPage from the page size in effect at call time,
 * setCurPage clamps against totalPage and fills previousPage and nextPage, and getStartIndex
 * derives the row offset from curPage. So pageSize must be set before totalCount, and totalCount
 * before curPage.
 */
package com.ralvoza.vo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Description: 分页显示对象类
 * 
 * <pre>
 * 使用时可建立一个该类的实例，然后设数据
 * Page page = new Page();
 * page.setItems(userDao.findByPage(page.getStartIndex(), page.getPageSize()));
 * </pre>
 * 
 */
public class Page<T> {

	/**
	 * Shared static instance with a mutable state; totalCount 0 gives totalPage 0, and the page
	 * size stays the default.
	 */
	public static Page Empty = new Page(new ArrayList(), 0, 0);

	/**
	 * 判断page是否为空
	 */
	public static boolean isEmpty(Page page) {
		return page == null || page.totalCount <= 0 || page.items == null || page.items.isEmpty();
	}

	//每页的记录数
	public static final int	PAGESIZE		= 20;

	//每页的记录数
	private int pageSize          = PAGESIZE;
	//所有记录总数
	private int totalCount        = 0;
	//当前记录起始索引
	private int startIndex        = 0;
	private List<T> items;
	//总页数
	private int totalPage         = 0;
	//当前页数
	private int curPage           = 0;
	//向前翻页
	private int previousPage      = 0;
	//向后翻页
	private int nextPage          = 0;

	public Page() {
		//初始化，不然唯一的构造函数是传参数的就不能使用无参数的使用方式
		this.setStartIndex(0);
	}

	public Page(int totalCount, int pageSize) {
		// 设置每页的记录数
		this.setPageSize(pageSize);
		// 根据记录数和每页的记录数设置总页数
		this.setTotalCount(totalCount);
		// 初始化起始索引
		this.setStartIndex(0);
	}

	public Page(int totalCount, int pageSize, int startIndex) {
		// 设置每页的记录数
		this.setPageSize(pageSize);
		// 根据记录数和每页的记录数设置总页数
		this.setTotalCount(totalCount);
		//设置当前页
		this.setStartIndex(startIndex);
		// Converts the zero-based offset to a one-based page, e.g. startIndex 45 with pageSize 20
		// gives 45 / 20 + 1 = 3.
		this.setCurPage(startIndex / this.getPageSize() + 1);
	}

	public Page(List items, int totalCount, int startIndex) {
		// 根据记录数和每页的记录数设置总页数
		this.setTotalCount(totalCount);
		this.setItems(items);
		// 设置起始索引
		this.setStartIndex(startIndex);
	}

	@Deprecated
	public void setTotalCount(int totalCount) {
		if (totalCount > 0 && this.getPageSize() > 0) {
			this.totalCount = totalCount;
			// Rounds up: totalCount 45 with pageSize 20 gives 2 full pages plus 1 for the
			// remainder, so totalPage is 3.
			int count = totalCount / this.getPageSize();
			if (totalCount % this.getPageSize() > 0) {
				count++;
			}
			this.totalPage = count;
		} else {
			this.totalCount = 0;
			this.totalPage = 0;
		}
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setCurPage(int curPage) {
		// Clamps into 1..totalPage, or to 0 when there are no pages; previous and next stay on the
		// same page at either end, e.g. totalPage 3 and curPage 5 give curPage 3, previousPage 2,
		// nextPage 3.
		if (this.totalPage == 0) {
			curPage = 0;
		} else if (curPage <= 0) {
			curPage = 1;
		} else if (curPage > this.totalPage) {
			curPage = this.totalPage;
		}
		this.curPage = curPage;
		this.previousPage = curPage - 1 <= 0 ? curPage : curPage - 1;
		this.nextPage = curPage + 1 > this.totalPage ? curPage : curPage + 1;
	}

	public int getCurPage() {
		return this.curPage;
	}

	public List<T> getItems() {
		return items == null ? Collections.EMPTY_LIST : items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public int getPageSize() {
		return pageSize;
	}

	@Deprecated
	public void setPageSize(int pageSize) {
		// Leaves totalPage as computed earlier; call setTotalCount again to refresh it.
		this.pageSize = pageSize;
	}

	public int getStartIndex() {
		// Once curPage is set this is recomputed from it and overwrites any value given to
		// setStartIndex. With curPage 0 the value given to setStartIndex is kept.
		if (curPage > 0) {
			this.startIndex = (curPage - 1) * pageSize;
		}
		return startIndex;
	}

	public void setStartIndex(int startIndex) {
		if (startIndex < 0) {
			startIndex = 0;
		}
		this.startIndex = startIndex;
	}

	public int getTotalPage() {
		return this.totalPage;
	}

	public int getPreviousPage() {
		return this.previousPage;
	}

	public int getNextPage() {
		return this.nextPage;
	}

}
