/*
 * Three no-argument callbacks for cancelling, confirming and dismissing a buy action.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

public interface BuyActionCallback {
    void onCancel();

    void onConfirm();

    void onDismiss();
}
