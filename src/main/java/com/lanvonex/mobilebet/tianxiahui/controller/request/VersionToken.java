/*
 * Captures OpenCodeListResponse2 as a Gson type token, and keeps the HttpApi instance passed to
 * its constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.controller.request;

import com.google.gson.reflect.TypeToken;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.OpenCodeListResponse2;

class VersionToken extends TypeToken<OpenCodeListResponse2>
{
    final HttpApi controller;
	VersionToken(HttpApi controller) {
		this.controller = controller;
	}
}
