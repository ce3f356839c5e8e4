/*
 * Gson model for one bulletin with id, title, content and publish date. The JSON keys articleTitle
 * and artContent map to the title and content fields, and every value, including the date, stays a
 * string.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class Bulletin extends BaseResponse {

	@SerializedName("id")
	private String id;
	@SerializedName("articleTitle")
	private String title;
	@SerializedName("artContent")
	private String content;
	@SerializedName("publishDate")
	private String publishDate;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishDate() {
        return publishDate;
    }
}
