/*
 * Captures ServiceListResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ServiceListResponse;

class WithdrawToken extends TypeToken<ServiceListResponse>
{
    final HttpApi controller;
	WithdrawToken(HttpApi controller) {
		this.controller = controller;
	}
}
