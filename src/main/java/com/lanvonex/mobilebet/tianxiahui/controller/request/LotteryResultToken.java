/*
 * Captures WithdrawInfo as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.WithdrawInfo;

class LotteryResultToken extends TypeToken<WithdrawInfo>
{
    final HttpApi controller;
	LotteryResultToken(HttpApi controller) {
		this.controller = controller;
	}
}
