/*
 * Captures CustomerServiceInfo as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.CustomerServiceInfo;

class GameListToken extends TypeToken<CustomerServiceInfo>
{
    final HttpApi controller;
	GameListToken(HttpApi controller) {
		this.controller = controller;
	}
}
