/*
 * Withdrawal state: a withdrawable flag, a nested UserAccount, directions text and a bank card
 * flag.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class WithdrawInfo2 extends BaseResponse {

	/**
	 * Read from isWithdraw; primitive, so a missing key means false.
	 */
	@SerializedName("isWithdraw")
	private boolean withdrawable;

	@SerializedName("useraccount")
	private UserAccount userAccount;

	@SerializedName("directions")
	private String directions;

	/**
	 * The getter hasBankCard shares this field's name, which Java allows because methods and
	 * fields have separate namespaces; false when the key is absent.
	 */
	@SerializedName("hasBankCard")
	private boolean hasBankCard;

	public boolean isWithdrawable() {
		return withdrawable;
	}

	public UserAccount getUserAccount() {
		return userAccount;
	}

	public String getDirections() {
		return directions;
	}

	public boolean hasBankCard() {
		return hasBankCard;
	}
}
