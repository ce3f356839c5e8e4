/*
 * Data is read as a list of string maps; the field is package-private, so classes in this package
 * can also set it directly.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class MapListResponse2 extends BaseResponse {
	@SerializedName("data")
	ArrayList<HashMap<String, String>> dataList;

	public ArrayList<HashMap<String, String>> getDataList() {
		return dataList;
	}
}
