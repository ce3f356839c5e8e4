/*
 * Same shape as the other map-list replies, but the field is private, so only Gson reflection or
 * the getter reach it.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class MapListWrapper extends BaseResponse {

	@SerializedName("data")
	private ArrayList<HashMap<String, String>> dataList;

	public ArrayList<HashMap<String, String>> getDataList() {
		return this.dataList;
	}
}
