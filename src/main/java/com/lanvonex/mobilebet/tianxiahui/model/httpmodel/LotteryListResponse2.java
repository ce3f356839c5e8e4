/*
 * The data key holds a list of LotteryInfo2 entries; the getter returns null if data is missing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LotteryListResponse2 extends BaseResponse {

	@SerializedName("data")
	private ArrayList<LotteryInfo2> lotteryList;

	public ArrayList<LotteryInfo2> getLotteryList() {
		return lotteryList;
	}
}
