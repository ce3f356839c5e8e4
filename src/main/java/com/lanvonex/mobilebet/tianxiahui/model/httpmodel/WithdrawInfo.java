/*
 * Gson response with a boolean isWithdraw flag, a prompt read from the promp key, and a nested
 * UserAccount parsed from useraccount. A missing flag reads as false and a missing account as
 * null.
 */
package com.lanvonex.mobilebet.tianxiahui.model.httpmodel;

import com.google.gson.annotations.SerializedName;

public class WithdrawInfo extends BaseResponse {
	@SerializedName("isWithdraw")
	private boolean isWithdraw;
	@SerializedName("promp")
	private String prompt;
	@SerializedName("useraccount")
	private UserAccount userAccount;

    public boolean isWithdraw() {
        return isWithdraw;
    }

    public String getPrompt() {
        return prompt;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }
}
