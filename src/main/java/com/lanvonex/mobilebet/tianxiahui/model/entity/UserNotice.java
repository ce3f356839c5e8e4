/*
 * Notice settings that round-trip through org.json, using the keys uc_notice_dd and uc_notice_date
 * for noticeDd and noticeDate.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知设置
 */
public class UserNotice {

    private String noticeDd;
    private String noticeDate;

    public UserNotice() {

    }

    /**
     * getString throws JSONException if either key is missing, so a partial object fails as a
     * whole instead of leaving one field null.
     */
    public UserNotice(JSONObject json) throws JSONException {
        noticeDd = json.getString("uc_notice_dd");
        noticeDate = json.getString("uc_notice_date");
    }

    public void setNoticeDd(String noticeDd) {
        this.noticeDd = noticeDd;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public String getNoticeDd() {
        return noticeDd;
    }

    /**
     * Writes the same two keys the JSON constructor reads, so the result can be passed back into
     * it.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uc_notice_dd", noticeDd);
        json.put("uc_notice_date", noticeDate);
        return json;
    }
}
