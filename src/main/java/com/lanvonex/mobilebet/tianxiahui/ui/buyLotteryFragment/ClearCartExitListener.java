/*
 * Empties the shared AppConfig cart, then finishes the activity, so the static list holds nothing
 * from this screen.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;

class ClearCartExitListener implements View.OnClickListener {
  final BuyLotteryActivity activity;

  ClearCartExitListener(final BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    AppConfig.buyCartItems.clear();
    activity.finish();
  }
}
