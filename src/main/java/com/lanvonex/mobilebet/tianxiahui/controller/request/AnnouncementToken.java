/*
 * Captures UserData as a Gson type token, and keeps the HttpApi instance passed to its
 * constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UserData;

class AnnouncementToken extends TypeToken<UserData>
{
    final HttpApi controller;
	AnnouncementToken(HttpApi controller) {
		this.controller = controller;
	}
}
