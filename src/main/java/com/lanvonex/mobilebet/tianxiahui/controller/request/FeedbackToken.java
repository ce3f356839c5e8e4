/*
 * Captures BulletinListResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BulletinListResponse;

class FeedbackToken extends TypeToken<BulletinListResponse>
{
    final HttpApi controller;
	FeedbackToken(HttpApi controller) {
		this.controller = controller;
	}
}
