/*
 * Receives the PaymentOrder that ThirdPayResponseCallback gets with status code "000000".
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PaymentOrder;

public interface ThirdPayResultListener {
    public void onResult(PaymentOrder order);
}
