/*
 * Lists OpenCodeRecord entries from the codeList key, beside the shared status fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OpenCodeListResponse2 extends BaseResponse {

	@SerializedName("codeList")
	private ArrayList<OpenCodeRecord> codeList;

	public ArrayList<OpenCodeRecord> getCodeList() {
		return codeList;
	}
}
