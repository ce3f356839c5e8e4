/*
 * Captures PlainResponse as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PlainResponse;

class SettingsToken extends TypeToken<PlainResponse>
{
    final HttpApi controller;
	SettingsToken(HttpApi controller) {
		this.controller = controller;
	}
}
