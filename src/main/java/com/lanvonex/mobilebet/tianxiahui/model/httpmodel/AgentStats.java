/*
 * Agent statistics reply read by Gson: besides the shared status fields it carries member counts
 * split by proxy flag and a money total, all kept as the server's raw strings without parsing.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class AgentStats extends BaseResponse {

	@SerializedName("totalNum")
	private String totalNum;

	@SerializedName("proxyNum")
	private String proxyNum;

	@SerializedName("noProxyNum")
	private String noProxyNum;

	@SerializedName("totalMoney")
	private String totalMoney;

	public String getTotalNum() {
		return totalNum;
	}

	public String getProxyNum() {
		return proxyNum;
	}

	public String getNoProxyNum() {
		return noProxyNum;
	}

	public String getTotalMoney() {
		return totalMoney;
	}
}
