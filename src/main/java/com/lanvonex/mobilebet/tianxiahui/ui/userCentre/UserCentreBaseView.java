/*
 * Adds nothing to WithdrawDepositDetailDialog; it only forwards the context to it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;

public class UserCentreBaseView extends WithdrawDepositDetailDialog {
	public UserCentreBaseView(Context context) {
	    super(context);
	}
}
