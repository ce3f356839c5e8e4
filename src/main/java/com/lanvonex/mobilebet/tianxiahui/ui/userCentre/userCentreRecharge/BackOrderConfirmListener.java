/*
 * Receives the PaymentOrder that a user confirms in BackOrderInfoDialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PaymentOrder;

public interface BackOrderConfirmListener {
    public void onConfirm(PaymentOrder order);
}
