/*
 * Holds one lottery id and converts it to and from an org.json object under the single key
 * mLotteryId. A value written by toJson can therefore be read back by the JSON constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryRef {

    private String lotteryId;

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public LotteryRef() {

    }

    /**
     * getString throws JSONException when mLotteryId is absent. To build an instance without JSON,
     * use the empty constructor and then the setter.
     */
    public LotteryRef(JSONObject json) throws JSONException {
        this.lotteryId = json.getString("mLotteryId");
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("mLotteryId", lotteryId);
        return json;
    }

}
