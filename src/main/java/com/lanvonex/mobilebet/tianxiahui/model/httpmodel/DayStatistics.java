/*
 * Gson model for five daily money figures. Each is read from a JSON key prefixed dayDown and
 * stored under the name without that prefix, for example dayDownCommMoney into commMoney. Every
 * figure is a string, so callers parse it before summing, and a missing key yields null.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class DayStatistics extends BaseResponse {

	@SerializedName("dayDownCommMoney")
	private String commMoney;
	@SerializedName("dayDownDrawMoney")
	private String drawMoney;
	@SerializedName("dayDownRechargeMoney")
	private String rechargeMoney;
	@SerializedName("dayDownEnsureConsumpMoney")
	private String ensureConsumpMoney;
	@SerializedName("dayDownIncomeMoney")
	private String incomeMoney;

    public String getIncomeMoney() {
        return incomeMoney;
    }

    public String getEnsureConsumpMoney() {
        return ensureConsumpMoney;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public String getDrawMoney() {
        return drawMoney;
    }

    public String getCommMoney() {
        return commMoney;
    }
}
