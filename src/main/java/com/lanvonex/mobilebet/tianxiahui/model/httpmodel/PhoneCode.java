/*
 * Gson model holding one value and name pair, read from the value and name keys.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class PhoneCode extends BaseResponse {

	@SerializedName("value")
	private String value;
	@SerializedName("name")
	private String name;
    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
