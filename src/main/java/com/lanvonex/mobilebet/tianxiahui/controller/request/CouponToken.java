/*
 * Captures RewardResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RewardResponse;

class CouponToken extends TypeToken<RewardResponse>
{
    final HttpApi controller;
	CouponToken(HttpApi controller) {
		this.controller = controller;
	}
}
