/*
 * Nested object, not a reply, holding backPoint plus sport, electron and people back-water values
 * as strings; reached through SubUserInfo.getUserPlatform.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class UserPlatformInfo {

	@SerializedName("backPoint")
	private String backPoint;
	@SerializedName("sportBackWater")
	private String sportBackWater;
	@SerializedName("electronBackWater")
	private String electronBackWater;
	@SerializedName("peopleBackWater")
	private String peopleBackWater;

	public String getBackPoint() {
		return backPoint;
	}

	public String getPeopleBackWater() {
		return peopleBackWater;
	}

	public String getElectronBackWater() {
		return electronBackWater;
	}

	public String getSportBackWater() {
		return sportBackWater;
	}
}
