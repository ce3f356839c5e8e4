/*
 * Captures LotteryListResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse;

class ChannelToken extends TypeToken<LotteryListResponse>
{
    final HttpApi controller;
	ChannelToken(HttpApi controller) {
		this.controller = controller;
	}
}
