/*
 * Gson model for one bank card in a response, mapping id, holder name, bank name, card number,
 * state and isDefault onto fields. Only the default flag can be changed after parsing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class BankCard extends BaseResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("bankUserName")
    private String bankUserName;
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("bankCardNumber")
    private String bankCardNumber;
    @SerializedName("state")
    private int state;
    /**
     * The JSON key isDefault is read into the int defaultFlag. Any key missing from the response
     * leaves an int field at 0 and a string field null.
     */
    @SerializedName("isDefault")
    private int defaultFlag;

    public String getId() {
        return id;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public int getState() {
        return state;
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(int defaultFlag) {
        this.defaultFlag = defaultFlag;
    }
}
