/*
 * Captures BankListResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankListResponse;

class OrderToken extends TypeToken<BankListResponse>
{
    final HttpApi controller;
	OrderToken(HttpApi controller) {
		this.controller = controller;
	}
}
