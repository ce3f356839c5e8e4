/*
 * Confirm button of ExitClickListener's dialog; it clears the shared cart first, because the
 * static AppConfig.buyCartItems outlives this activity.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;

// confirm exit; finish activity
class ExitDialogConfirmListener implements View.OnClickListener {
  final ExitClickListener parent;

  ExitDialogConfirmListener(final ExitClickListener parent) {
    this.parent = parent;
  }

  public void onClick(View v) {
    AppConfig.buyCartItems.clear();
    parent.activity.finish();
  }
}
