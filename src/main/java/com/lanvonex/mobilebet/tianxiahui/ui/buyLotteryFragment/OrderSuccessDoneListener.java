package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

/**
 * 订单成功完成事件
 */
class OrderSuccessDoneListener implements View.OnClickListener {
    final OrderSuccessFragment fragment;

    OrderSuccessDoneListener(OrderSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Same as the close button: calls finish() on what getActivity() returns.
        fragment.getActivity().finish();
    }
}
