/*
 * Dismisses confirmDialog, then empties the shared AppConfig cart. confirmDialog must already
 * exist in the activity when this listener runs.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;

// dismiss the confirmation dialog and clear the cart
class ClearCartListener implements View.OnClickListener {
  final BuyLotteryActivity activity;

  ClearCartListener(BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.confirmDialog.dismiss();
    AppConfig.buyCartItems.clear();
  }
}
