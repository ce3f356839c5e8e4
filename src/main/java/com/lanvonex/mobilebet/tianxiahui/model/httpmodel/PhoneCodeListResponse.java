/*
 * Gson response whose phoneCode key, singular in the JSON, parses into the phoneCodes list of
 * PhoneCode objects.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PhoneCodeListResponse extends BaseResponse {

	@SerializedName("phoneCode")
	private ArrayList<PhoneCode> phoneCodes;

    public ArrayList<PhoneCode> getPhoneCodes() {
        return phoneCodes;
    }
}
