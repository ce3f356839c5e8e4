/*
 * Gson model for prize and bet-mode settings that is read-only after parsing. Every scalar is kept
 * as a string, so callers must parse prices, prize amounts, modes and limits before arithmetic.
 * Any key the server omits leaves its field null.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PrizeConfig extends BaseResponse {

	@SerializedName("maxPrize")
	private String maxPrize;//奖金
	@SerializedName("price")
	private String price;//单价
	@SerializedName("startMoney")
	private String startMoney;//开始奖金
	@SerializedName("endMoney")
	private String endMoney;//最高奖金
	/**
	 * otherPrize takes any number of extra entries as string keys with string values, so new
	 * entries parse without new fields here. The getter returns the stored map itself, so changes
	 * made through it affect this object.
	 */
	@SerializedName("otherPrize")
	private HashMap<String,String> otherPrize;
	@SerializedName("minMode")
	private String minMode;//最小模式
	@SerializedName("maxRuleMode")
	private String maxRuleMode;
	@SerializedName("maxMode")
	private String maxMode;//最大模式
	@SerializedName("repoint")
	private String repoint;//最大返点
	@SerializedName("maxModeLi")
	private String maxModeLi;
	@SerializedName("defaultBetModel")
	private String defaultBetModel;//投注默认模式
	@SerializedName("maxRecord")
	private String maxRecord;//最大追号期数

    public HashMap<String, String> getOtherPrize() {
        return otherPrize;
    }

    public String getMaxPrize() {
        return maxPrize;
    }
    public  String getPrice(){
        return price;
    }

    public String getStartMoney() {
        return startMoney;
    }

    public String getEndMoney() {
        return endMoney;
    }

    public String getMinMode() {
        return minMode;
    }

    public String getMaxRuleMode() {
        return maxRuleMode;
    }

    public String getMaxMode() {
        return maxMode;
    }

    public String getRepoint() {
        return repoint;
    }

    public String getMaxModeLi() {
        return maxModeLi;
    }

    public String getDefaultBetModel() {
        return defaultBetModel;
    }

	public String getMaxRecord() {
		return maxRecord;
	}
}
