/*
 * Gson response whose data key parses into a list of string-to-string maps. Each JSON object
 * becomes one map, with no fixed set of fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class MapListResponse extends BaseResponse {

	@SerializedName("data")
	private ArrayList<HashMap<String, String>> data;

    public ArrayList<HashMap<String, String>> getData() {
        return data;
    }
}
