/*
 * Captures ShareInfo as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.ShareInfo;

class UserInfoToken extends TypeToken<ShareInfo>
{
    final HttpApi controller;
	UserInfoToken(HttpApi controller) {
		this.controller = controller;
	}
}
