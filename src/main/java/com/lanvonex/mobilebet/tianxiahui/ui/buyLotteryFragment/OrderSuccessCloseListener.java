package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

/**
 * 订单成功页面关闭事件
 */
class OrderSuccessCloseListener implements View.OnClickListener {
    final OrderSuccessFragment fragment;

    OrderSuccessCloseListener(OrderSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Calls finish() on what getActivity() returns, just as the done button does.
        fragment.getActivity().finish();
    }
}
