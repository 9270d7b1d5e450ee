/*
 * Adds a public total record count to an AjaxResult response, so paged results serialize through
 * JsonUtil along with that count.
 */
package com.ralvoza.vo;

import com.ralvoza.util.JsonUtil;

public class PageAjaxResult<T> extends AjaxResult<T> {

	public PageAjaxResult(int code, String msg, T result, int totalCount) {
		super(code, msg, result);
		this.totalCount = totalCount;
	}

	public PageAjaxResult(T result, int totalCount) {
		super(result);
		this.totalCount = totalCount;
	}

	public int	totalCount;

	@Override
	public String toJson() {
		return JsonUtil.toJson(this);
	}

}
