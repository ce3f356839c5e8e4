/*
 * Callback for order events: a confirm signal and a text message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

/**
 * 订单相关的回调
 */
public interface OrderCallback {
    void onConfirm();

    void onMessage(String msg);
}
