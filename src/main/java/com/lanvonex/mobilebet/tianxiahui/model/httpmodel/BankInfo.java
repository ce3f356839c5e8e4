/*
 * Carries one bank's code and name as strings; either stays null when the server omits its key.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class BankInfo extends BaseResponse {

	@SerializedName("bankCode")
	private String bankCode;

	@SerializedName("bankName")
	private String bankName;

	public String getBankCode() {
		return bankCode;
	}

	public String getBankName() {
		return this.bankName;
	}
}
