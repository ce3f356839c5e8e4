/*
 * Gson model for a recharge bank entry with postscript, bank URL and short name, where the d_money
 * key maps to the money field. All values stay strings and are read-only after parsing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class RechargeBank extends BaseResponse {

	@SerializedName("postscript")
	private String postscript;
	@SerializedName("bankUrl")
	private String bankUrl;
	@SerializedName("shortName")
	private String shortName;
	@SerializedName("d_money")
	private String money;

    public String getMoney() {
        return money;
    }

    public String getShortName() {
        return shortName;
    }

    public String getBankUrl() {
        return bankUrl;
    }

    public String getPostscript() {
        return postscript;
    }
}
