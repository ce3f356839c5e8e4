/*
 * Captures WithdrawInfo2 as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo2;

class ActivityToken extends TypeToken<WithdrawInfo2>
{
    final HttpApi controller;
	ActivityToken(HttpApi controller) {
		this.controller = controller;
	}
}
