/*
 * Gson model for one service option with id, type, name, title, and minMoney and maxMoney limits
 * kept as strings. Only serviceName can be replaced after parsing, through its setter. The other
 * fields keep whatever the response gave, or null if a key was absent.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class ServiceItem extends BaseResponse {

	@SerializedName("id")
	private String id;
	@SerializedName("type")
	private String type;
	@SerializedName("serviceName")
	private String serviceName;
	@SerializedName("minMoney")
	private String minMoney;
	@SerializedName("maxMoney")
	private String maxMoney;
	@SerializedName("titleName")
	private String titleName;

	public String getTitleName() {
		return titleName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getMinMoney() {
        return minMoney;
    }

    public String getMaxMoney() {
        return maxMoney;
    }
}
