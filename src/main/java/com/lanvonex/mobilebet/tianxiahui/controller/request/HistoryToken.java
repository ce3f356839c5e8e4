/*
 * Captures MapListWrapper as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.MapListWrapper;

class HistoryToken extends TypeToken<MapListWrapper>
{
    final HttpApi controller;
	HistoryToken(HttpApi controller) {
		this.controller = controller;
	}
}
