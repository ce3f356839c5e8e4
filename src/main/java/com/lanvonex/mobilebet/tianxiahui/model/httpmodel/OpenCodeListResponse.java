/*
 * Gson response whose openCodeList key parses into OpenCodeRecord objects, which the getter
 * returns as the stored ArrayList.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OpenCodeListResponse extends BaseResponse {

	@SerializedName("openCodeList")
	private ArrayList<OpenCodeRecord> openCodeList;

    public ArrayList<OpenCodeRecord> getOpenCodeList() {
        return openCodeList;
    }
}
