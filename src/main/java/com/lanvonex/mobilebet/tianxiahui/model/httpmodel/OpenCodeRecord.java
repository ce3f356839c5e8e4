/*
 * Plain record, not a BaseResponse, holding a short name, open code and expect value as strings
 * and a numeric state.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class OpenCodeRecord {
	@SerializedName("shortName")
	private String shortName;
	@SerializedName("openCode")
	private String openCode;
	@SerializedName("expect")
	private String expect;
	/**
	 * Primitive int, so a missing state key reads as 0 rather than null.
	 */
	@SerializedName("state")
	private int state;

	public int getState() {
		return this.state;
	}

	public String getShortName() {
		return shortName;
	}

	public String getOpenCode() {
		return openCode;
	}

	public String getExpect() {
		return expect;
	}
}
