/*
 * Two string arrays read from the date and data keys and one subtext string; no code here ties the
 * lengths of the arrays together.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class DateSubtextResponse extends BaseResponse {

	@SerializedName("date")
	private String[] dates;

	@SerializedName("data")
	private String[] dataValues;

	@SerializedName("subtext")
	private String subtext;

	public String[] getDates() {
		return dates;
	}

	public String[] getDataValues() {
		return dataValues;
	}

	public String getSubtext() {
		return subtext;
	}
}
