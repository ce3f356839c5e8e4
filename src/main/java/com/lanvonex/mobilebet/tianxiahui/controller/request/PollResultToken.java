/*
 * Captures LoginResult as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LoginResult;

class PollResultToken extends TypeToken<LoginResult>
{
    final HttpApi controller;
	PollResultToken(HttpApi controller) {
		this.controller = controller;
	}
}
