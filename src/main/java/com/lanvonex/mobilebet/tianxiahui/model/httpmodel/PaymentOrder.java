/*
 * Gson model for a payment order. The paymdomain key is read into paymentDomain, and key, param,
 * promptInfo, amount and billNo map to fields of the same names. Every value, including the
 * amount, is kept as a string, is read-only after parsing, and stays null when its key is absent.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class PaymentOrder extends BaseResponse {

	@SerializedName("paymdomain")
	private String paymentDomain;
	@SerializedName("key")
	private String key;
	@SerializedName("param")
	private String param;
	@SerializedName("promptInfo")
	private String promptInfo;
	@SerializedName("amount")
	private String amount;
	@SerializedName("billNo")
	private String billNo;

    public String getBillNo() {
        return billNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getPromptInfo() {
        return promptInfo;
    }

    public String getParam() {
        return param;
    }

    public String getKey() {
        return key;
    }

    public String getPaymentDomain() {
        return paymentDomain;
    }
}
