/*
 * Lists candidate server addresses from serverUriList together with an isEncrypted flag.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServerConfig extends BaseResponse {

	@SerializedName("serverUriList")
	private ArrayList<String> serverUriList;

	/**
	 * Primitive boolean, so an absent isEncrypted key yields false.
	 */
	@SerializedName("isEncrypted")
	private boolean encrypted;

	public ArrayList<String> getServerUriList() {
		return this.serverUriList;
	}

	public boolean isEncrypted() {
		return this.encrypted;
	}
}
