/*
 * Callback declaring onResult2, which receives a RechargeBank.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank;

public interface OnlinePayResultListener {
    public void onResult2(RechargeBank bank);
}
