/*
 * Play type built on CodedRecord that round-trips through org.json. The JSON constructor reads
 * play_type_id, play_type_name and play_type_state into code, value and level, and toJson writes
 * them back under the same keys.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayType extends CodedRecord {
    private int maxStake;

    public PlayType(int code, String value, int level) {
        super(code, value, level);
    }

    /**
     * maxStake is neither filled by the JSON constructor nor written by toJson.
     */
    public void setMaxStake(int maxStake) {
        this.maxStake = maxStake;
    }

    public PlayType(JSONObject json) throws JSONException {
        super(json.getInt("play_type_id"), json.getString("play_type_name"), json.getInt("play_type_state"));
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("play_type_id", getCode());
        json.put("play_type_name", getValue());
        json.put("play_type_state", getLevel());
        return json;
    }

}
