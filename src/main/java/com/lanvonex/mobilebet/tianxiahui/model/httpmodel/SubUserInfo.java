/*
 * One sub-user row, not itself a reply, nesting a UserPlatformInfo and keeping every other value,
 * flags included, as a raw string.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class SubUserInfo {

	/**
	 * Read from the id key and exposed through getUserId.
	 */
	@SerializedName("id")
	private String userId;
	@SerializedName("loginname")
	private String loginName;
	@SerializedName("userPlatform")
	private UserPlatformInfo userPlatform;
	@SerializedName("backPoint")
	private String backPoint;
	@SerializedName("balanceFree")
	private String balanceFree;
	/**
	 * Flag kept as a string; isDownUser returns this text unparsed, so callers must compare its
	 * value themselves.
	 */
	@SerializedName("isDownUser")
	private String downUser;
	@SerializedName("downRecharge")
	private String downRecharge;
	@SerializedName("proxy")
	private String proxy;
	/**
	 * Also a string; isOnline returns it unchanged rather than a boolean.
	 */
	@SerializedName("isOnline")
	private String online;

	public String isOnline() {
		return online;
	}

	public String getProxy() {
		return proxy;
	}

	public String getDownRecharge() {
		return downRecharge;
	}

	public String isDownUser() {
		return downUser;
	}

	public String getBackPoint() {
		return backPoint;
	}

	public String getBalanceFree() {
		return balanceFree;
	}

	public UserPlatformInfo getUserPlatform() {
		return userPlatform;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getUserId() {
		return userId;
	}
}
