/*
 * The data key holds the SubUserInfo rows, returned as the parsed list or null.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubUserListResponse extends BaseResponse {

	@SerializedName("data")
	private ArrayList<SubUserInfo> dataList;

	public ArrayList<SubUserInfo> getDataList() {
		return this.dataList;
	}
}
