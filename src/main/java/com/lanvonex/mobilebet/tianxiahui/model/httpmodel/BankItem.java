/*
 * Gson model for one bank entry, with a code and a name read from the bankCode and bankName keys.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class BankItem extends BaseResponse {

	@SerializedName("bankCode")
	private String bankCode;
	@SerializedName("bankName")
	private String bankName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }
}
