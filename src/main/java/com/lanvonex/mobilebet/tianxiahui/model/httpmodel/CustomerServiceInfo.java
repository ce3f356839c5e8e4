/*
 * Holds the customer service page address from the customerUrl key, plus the shared status fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class CustomerServiceInfo extends BaseResponse {

	@SerializedName("customerUrl")
	private String customerUrl;

	public String getCustomerUrl() {
		return customerUrl;
	}
}
