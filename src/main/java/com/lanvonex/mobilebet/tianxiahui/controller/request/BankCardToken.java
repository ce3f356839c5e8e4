/*
 * Captures ArticleResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ArticleResponse;

class BankCardToken extends TypeToken<ArticleResponse>
{
    final HttpApi controller;
	BankCardToken(HttpApi controller) {
		this.controller = controller;
	}
}
