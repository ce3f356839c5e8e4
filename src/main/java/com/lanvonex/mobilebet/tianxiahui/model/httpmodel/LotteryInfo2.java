/*
 * One lottery entry: short name, currFullExpect and remainTime, each kept as the server's string
 * with no parsing or range check.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class LotteryInfo2 extends BaseResponse {

	@SerializedName("shortName")
	private String shortName;
	@SerializedName("currFullExpect")
	private String currFullExpect;
	@SerializedName("remainTime")
	private String remainTime;

	public String getShortName() {
		return shortName;
	}

	public String getCurrFullExpect() {
		return this.currFullExpect;
	}

	public String getRemainTime() {
		return remainTime;
	}
}
