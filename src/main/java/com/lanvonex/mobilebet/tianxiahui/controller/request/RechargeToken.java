/*
 * Captures PaymentOrder as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PaymentOrder;

class RechargeToken extends TypeToken<PaymentOrder>
{
    final HttpApi controller;
	RechargeToken(HttpApi controller) {
		this.controller = controller;
	}
}
