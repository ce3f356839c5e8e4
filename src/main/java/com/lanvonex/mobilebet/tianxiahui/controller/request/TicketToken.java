/*
 * Captures BaseResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;

class TicketToken extends TypeToken<BaseResponse>
{
    final HttpApi controller;
	TicketToken(HttpApi controller) {
		this.controller = controller;
	}
}
