/*
 * Gson model, not a BaseResponse, that holds balance and dividend as strings. It is filled from
 * the nested useraccount object in WithdrawInfo or set directly through the setters.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class UserAccount {
	@SerializedName("balance")
	private String balance;//余额
	@SerializedName("dividend")
	private String dividend;//分红

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDividend(String dividend) {
        this.dividend = dividend;
    }

    public String getBalance() {
        return balance;
    }

    public String getDividend() {
        return dividend;
    }
}
