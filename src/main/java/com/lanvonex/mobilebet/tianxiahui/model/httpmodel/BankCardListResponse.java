/*
 * Gson response that carries a list of BankCard objects under the key data and a sysBankMaxNum
 * value kept as a string. The list is null if data is absent.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BankCardListResponse extends BaseResponse {
    @SerializedName("sysBankMaxNum")
    private String sysBankMaxNum;
    @SerializedName("data")
    private ArrayList<BankCard> data;

    public String getSysBankMaxNum() {
        return sysBankMaxNum;
    }

    public ArrayList<BankCard> getData() {
        return data;
    }
}
