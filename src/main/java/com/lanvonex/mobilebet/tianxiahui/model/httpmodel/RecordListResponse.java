/*
 * Gson response whose data key parses into a list of string maps, with each JSON object becoming
 * one map of its own keys.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class RecordListResponse extends BaseResponse {

	@SerializedName("data")
	private ArrayList<HashMap<String, String>> data;

    public ArrayList<HashMap<String, String>> getData() {
        return data;
    }
}
