/*
 * Forwards the success fragment's lotteryType string to its listener through onMessage each time
 * the bound view is clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

/**
 * 订单成功页面的点击事件，将彩种回传给回调
 */
class OrderSuccessCopyListener implements View.OnClickListener {
    final OrderSuccessFragment fragment;

    OrderSuccessCopyListener(OrderSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onMessage(fragment.lotteryType);
    }
}
