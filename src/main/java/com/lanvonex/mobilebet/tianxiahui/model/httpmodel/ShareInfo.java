/*
 * Gson model with a share URI and share text, read from the shareUri and shareInfo keys and both
 * kept as strings.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class ShareInfo extends BaseResponse {

	@SerializedName("shareUri")
	private String shareUri;
	@SerializedName("shareInfo")
	private String shareInfo;

    public String getShareUri() {
        return shareUri;
    }

    public String getShareInfo() {
        return shareInfo;
    }
}
