/*
 * Login reply: error count, user id, nickname and an auth value as raw strings, plus two public
 * flags.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class LoginResult extends BaseResponse {

	@SerializedName("errorCount")
	private String errorCount;

	@SerializedName("userId")
	private String userId;

	@SerializedName("nickname")
	private String nickname;

	@SerializedName("auth")
	private String auth;

	public boolean loginSuccess;
	public boolean needsVerify;

	/**
	 * The only mutator here; overwrites the nickname parsed from the reply.
	 */
	public void setNickname(String newNickName) {
		this.nickname = newNickName;
	}

	public String getErrorCount() {
		return this.errorCount;
	}

	public String getUserId() {
		return this.userId;
	}

	public String getNickname() {
		return this.nickname;
	}

	public String getAuth() {
		return auth;
	}
}
