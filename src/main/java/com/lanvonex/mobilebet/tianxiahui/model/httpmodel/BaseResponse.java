/*
 * Common base for the replies here: each subclass inherits a status code read from the code key,
 * plus message and cookie, all as strings.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
	@SerializedName("code")
	private String statusCode;

	@SerializedName("message")
	private String message;

	@SerializedName("cookie")
	private String cookie;

	public String getStatusCode() {
		return this.statusCode;
	}

	public String getMessage() {
		return this.message;
	}

	public String getCookie() {
		return this.cookie;
	}
}
