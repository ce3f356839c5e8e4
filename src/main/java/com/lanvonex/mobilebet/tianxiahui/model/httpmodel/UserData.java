/*
 * Bundles user details, lottery entries and open code records in one reply; each part is null when
 * its key is missing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserData extends BaseResponse {

	@SerializedName("userInfo")
	private UserInfo userInfo;

	@SerializedName("lotteryInfoList")
	private ArrayList<LotteryInfo2> lotteryInfoList;

	@SerializedName("openCodeList")
	private ArrayList<OpenCodeRecord> openCodeList;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public ArrayList<LotteryInfo2> getLotteryInfoList() {
		return lotteryInfoList;
	}

	public ArrayList<OpenCodeRecord> getOpenCodeList() {
		return this.openCodeList;
	}
}
