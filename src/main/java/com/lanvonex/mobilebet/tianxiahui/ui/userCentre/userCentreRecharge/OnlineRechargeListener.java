/*
 * Receives the RechargeBank that OnlineResponseCallback gets with status code "000000".
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank;

public interface OnlineRechargeListener {
    public void onResult(RechargeBank bank);
}
