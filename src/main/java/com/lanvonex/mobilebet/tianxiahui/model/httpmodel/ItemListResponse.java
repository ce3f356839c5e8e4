/*
 * Gson response whose list key parses into BankInfo objects, which the getter returns as the
 * stored ArrayList.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ItemListResponse extends BaseResponse {

	@SerializedName("list")
	private ArrayList<BankInfo> list;

    public ArrayList<BankInfo> getList() {
        return list;
    }
}
