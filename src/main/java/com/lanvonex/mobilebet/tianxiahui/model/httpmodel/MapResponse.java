/*
 * The data key is a single object read into a string-to-string HashMap; null when the key is
 * absent.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MapResponse extends BaseResponse {
	@SerializedName("data")
	HashMap<String, String> dataMap;

	public HashMap<String, String> getDataMap() {
		return this.dataMap;
	}
}
