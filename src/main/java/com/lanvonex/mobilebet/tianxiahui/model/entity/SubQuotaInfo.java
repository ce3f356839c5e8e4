/*
 * Serializable Gson model for a quota entry whose subId, supId, quota and type fields map to JSON
 * keys of the same names. Only setters are defined here, so values come from code or from Gson.
 */
package com.lanvonex.mobilebet.tianxiahui.model.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubQuotaInfo implements Serializable{
	@SerializedName("subId")
	private String subId;
	@SerializedName("supId")
	private String supId;
	@SerializedName("quota")
	private int quota;
	@SerializedName("type")
	private String type;
	public void setSubId(String subId) {
		this.subId = subId;
	}
	public void setSupId(String supId) {
		this.supId = supId;
	}
	public void setQuota(int quota) {
		this.quota = quota;
	}
	public void setType(String type) {
		this.type = type;
	}
	
}
