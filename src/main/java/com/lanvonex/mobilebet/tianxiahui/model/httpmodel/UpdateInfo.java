/*
 * Describes an available app release: force flag, download address, release note, version string
 * and an MD5 for the package file.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class UpdateInfo extends BaseResponse {

	/**
	 * Primitive, so a reply without forceUpdate is read as false.
	 */
	@SerializedName("forceUpdate")
	private boolean forceUpdate;
	@SerializedName("downloadUri")
	private String downloadUri;
	@SerializedName("releaseNote")
	private String releaseNote;
	@SerializedName("version")
	private String version;
	/**
	 * Read from the apkMD5 key and kept as the server's string; nothing here compares it with a
	 * file.
	 */
	@SerializedName("apkMD5")
	private String apkMd5;

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public String getDownloadUri() {
		return downloadUri;
	}

	public String getReleaseNote() {
		return releaseNote;
	}

	public String getVersion() {
		return version;
	}

	public String getApkMd5() {
		return apkMd5;
	}
}
