/*
 * Gson model for one lottery entry with id, display name, short name, and minMoney and maxMoney
 * limits. The limits arrive as strings, so callers parse them before comparing amounts, and a
 * missing key leaves its field null.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class LotteryInfo extends BaseResponse {

	@SerializedName("id")
	private String id;
	@SerializedName("showName")
	private String showName;
	@SerializedName("shortName")
	private String shortName;
	@SerializedName("minMoney")
	private String minMoney;
	@SerializedName("maxMoney")
	private String maxMoney;

    public String getId() {
        return id;
    }

    public String getShowName() {
        return showName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }
}
