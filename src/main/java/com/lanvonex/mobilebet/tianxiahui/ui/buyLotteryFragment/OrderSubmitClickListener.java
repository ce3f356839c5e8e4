package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

// submit the cart as an order on confirm
class OrderSubmitClickListener implements View.OnClickListener {
  final BuyLotteryActivity activity;

  OrderSubmitClickListener(final BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // The confirm dialog closes first, so it is gone even when the cart yields no order text.
    activity.confirmDialog.dismiss();

    String orderJson = AppUtils.buildBetOrderJson(AppConfig.buyCartItems);
    Log.i("订单：", orderJson);
    // An empty order string means nothing to submit: show a short toast and never reach submitOrder.
    if (orderJson.length() == 0) {
      CustomToast.createLotteryToast(activity, "无内容", Toast.LENGTH_SHORT).show();
      return;
    }
    activity.submitOrder(orderJson);
  }
}
