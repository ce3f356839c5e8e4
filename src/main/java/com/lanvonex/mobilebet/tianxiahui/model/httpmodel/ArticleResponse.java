/*
 * Wraps a single Bulletin read from the article key, beside the shared status fields.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class ArticleResponse extends BaseResponse {

	@SerializedName("article")
	private Bulletin article;

	public Bulletin getArticle() {
		return article;
	}
}
