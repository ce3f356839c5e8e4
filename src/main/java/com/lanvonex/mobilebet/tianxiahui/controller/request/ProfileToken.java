/*
 * Captures RechargeBank as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank;

class ProfileToken extends TypeToken<RechargeBank>
{
    final HttpApi controller;
	ProfileToken(HttpApi controller) {
		this.controller = controller;
	}
}
