/*
 * Captures OpenCodeListResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse;

class LoginToken extends TypeToken<OpenCodeListResponse>
{
    final HttpApi controller;
	LoginToken(HttpApi controller) {
		this.controller = controller;
	}
}
