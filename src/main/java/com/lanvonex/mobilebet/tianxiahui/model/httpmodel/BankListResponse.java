/*
 * Gson response whose list key parses into BankItem objects. It is null when the key is missing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankListResponse extends BaseResponse {

	@SerializedName("list")
	private ArrayList<BankItem> list;

    public ArrayList<BankItem> getList() {
        return list;
    }
}
