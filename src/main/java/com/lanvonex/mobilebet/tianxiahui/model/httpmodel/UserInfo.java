/*
 * Account details read by Gson: bank cards, phone and email state, security settings, rebate,
 * proxy, dividend state and last login values. Each yes/no check is a primitive boolean read from
 * an is-prefixed key, so an absent key counts as false. The setters for phone, email, question and
 * bank user name overwrite the parsed values in place; nothing here sends them back to the server.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserInfo extends BaseResponse {
	@SerializedName("bankCardList")
	private ArrayList<BankCard> bankCardList;
	/**
	 * isPhoneCert and isPhone are separate keys, so the certified and bound flags are stored and
	 * set independently.
	 */
	@SerializedName("isPhoneCert")
	private boolean phoneCertified;
	@SerializedName("isPhone")
	private boolean phoneBound;
	@SerializedName("phone")
	private String phone;
	@SerializedName("isEmailCert")
	private boolean emailCertified;
	@SerializedName("isEmail")
	private boolean emailBound;
	@SerializedName("email")
	private String email;
	@SerializedName("isTradePassword")
	private boolean tradePasswordSet;
	@SerializedName("isQuestion")
	private boolean questionSet;
	@SerializedName("isBankUserName")
	private boolean bankUserNameBound;
	@SerializedName("bankUserName")
	private String bankUserName;
	/**
	 * Boxed Double, so getRebate returns null rather than 0 when rebate is missing; unboxing that
	 * null throws NullPointerException.
	 */
	@SerializedName("rebate")
	private Double rebate;
	/**
	 * Primitive int, unlike proxy in SubUserInfo which is a string; an absent key gives 0.
	 */
	@SerializedName("proxy")
	private int proxy;
	/**
	 * Read from the lowercase lasttime key and returned as the raw string.
	 */
	@SerializedName("lasttime")
	private String lastTime;
	/**
	 * Primitive int; 0 when dividendState is absent.
	 */
	@SerializedName("dividendState")
	private int dividendState;
	/**
	 * Read from the lowercase loginname key.
	 */
	@SerializedName("loginname")
	private String loginName;

	public String getLoginName() {
		return loginName;
	}

	public int getDividendState() {
		return dividendState;
	}

	public String getLastTime() {
		return lastTime;
	}

	public boolean isPhoneCertified() {
		return phoneCertified;
	}

	public void setPhoneCertified(boolean phoneCertified) {
		this.phoneCertified = phoneCertified;
	}

	public boolean isPhoneBound() {
		return phoneBound;
	}

	public void setPhoneBound(boolean phoneBound) {
		this.phoneBound = phoneBound;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setBankUserNameBound(boolean bankUserNameBound) {
		this.bankUserNameBound = bankUserNameBound;
	}

	public int getProxy() {
		return this.proxy;
	}

	public boolean isEmailBound() {
		return this.emailBound;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isEmailCertified() {
		return this.emailCertified;
	}

	public void setEmailCertified(boolean emailCertified) {
		this.emailCertified = emailCertified;
	}

	public boolean isTradePasswordSet() {
		return this.tradePasswordSet;
	}

	public boolean isQuestionSet() {
		return this.questionSet;
	}

	public void setQuestionSet(boolean questionSet) {
		this.questionSet = questionSet;
	}

	public void setEmailBound(boolean emailBound) {
		this.emailBound = emailBound;
	}

	public boolean isBankUserNameBound() {
		return this.bankUserNameBound;
	}

	public String getBankUserName() {
		return this.bankUserName;
	}

	public void setBankUserName(String bankUserName) {
		this.bankUserName = bankUserName;
	}

	public Double getRebate() {
		return this.rebate;
	}

	/**
	 * Returns the parsed list itself, so edits through it change this object's data; null when
	 * bankCardList is missing.
	 */
	public ArrayList<BankCard> getBankCardList() {
		return this.bankCardList;
	}
}
