/*
 * Captures RecordListResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RecordListResponse;

class NoticeToken extends TypeToken<RecordListResponse>
{
    final HttpApi controller;
	NoticeToken(HttpApi controller) {
		this.controller = controller;
	}
}
