package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * 投注的底部栏单击事件
 */
class BuyBottombarClickListener implements View.OnClickListener {
    final BuyBottombarFragment fragment;

    BuyBottombarClickListener(BuyBottombarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Picks the action by view id. Other ids do nothing.
        switch (v.getId()) {
            // 清屏事件
            case R.id.bottom_clear_tv:
                fragment.host.onConfirm();
                break;

            // 机选事件
            case R.id.bottom_machine_tv:
                fragment.host.onCancel();
                break;

            // 购物车
            case R.id.bottom_cart_btn:
                // The order list opens only when buyCartItems is non-empty. Otherwise a long toast
                // asks for an order first.
                if (AppConfig.buyCartItems.size() > 0)
                    fragment.getActivity().startActivity(new Intent(fragment.getActivity(), BuyOrderListActivity.class));
                else {
                    CustomToast.createLotteryToast(fragment.getActivity(), "购物车无记录，请先添加订单到购物车", Toast.LENGTH_LONG).show();
                }
                break;

            // 确认选号
            case R.id.bottom_ok_tv:
                fragment.host.onDismiss();
                // The cart count is updated after onDismiss so it includes any order just
                // added.
                fragment.updateCartCount();
                break;
        }
    }
}
