/*
 * Captures SimpleResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.SimpleResponse;

class BalanceToken extends TypeToken<SimpleResponse>
{
    final HttpApi controller;
	BalanceToken(HttpApi controller) {
		this.controller = controller;
	}
}
