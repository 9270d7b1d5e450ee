/*
 * Holds a response code, a message and a payload in public fields, and renders the whole object as
 * JSON through JsonUtil.
 */
package com.ralvoza.vo;

import com.ralvoza.util.JsonUtil;

public class AjaxResult<T> {

	public int	code;

	public String	msg;

	public T	result;

	public AjaxResult(int code, String msg, T result) {
		this.code = code;
		this.msg = msg;
		this.result = result;
	}

	/**
	 * 成功时的结果：code为0，msg为success
	 */
	public AjaxResult(T result) {
		this(0, "success", result);
	}

	public String toJson() {
		return JsonUtil.toJson(this);
	}

}
