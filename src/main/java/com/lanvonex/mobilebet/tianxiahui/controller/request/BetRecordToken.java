/*
 * Captures MapListResponse2 as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListResponse2;

class BetRecordToken extends TypeToken<MapListResponse2>
{
    final HttpApi controller;
	BetRecordToken(HttpApi controller) {
		this.controller = controller;
	}
}
