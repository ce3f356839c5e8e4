/*
 * Captures LotteryListResponse2 as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryListResponse2;

class TransferToken extends TypeToken<LotteryListResponse2>
{
    final HttpApi controller;
	TransferToken(HttpApi controller) {
		this.controller = controller;
	}
}
