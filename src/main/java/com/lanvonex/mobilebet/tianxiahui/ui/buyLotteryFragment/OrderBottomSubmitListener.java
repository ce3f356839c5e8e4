/*
 * Submit button in BuyOrderBottomFragment. An empty cart only shows a toast. Otherwise the
 * fragment submits, unless the last accepted click was too recent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

// submit items in cart
class OrderBottomSubmitListener implements View.OnClickListener {
  final BuyOrderBottomFragment fragment;

  OrderBottomSubmitListener(BuyOrderBottomFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View v) {
    if (AppConfig.buyCartItems.size() != 0) {
      // ignore clicks that come too soon after the last one
      long currentTime = System.currentTimeMillis();
      // The timestamp is app-wide in MobileBetApplication, and only accepted clicks reset it, so
      // rapid repeated taps never extend the wait.
      if (currentTime - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
        MobileBetApplication.setLastActiveTime(currentTime);
        fragment.submitOrder();
      }
    } else {

      CustomToast.createLotteryToast(fragment.getContext(), "请先添加号码到购物车", Toast.LENGTH_SHORT).show();
    }
  }
}
