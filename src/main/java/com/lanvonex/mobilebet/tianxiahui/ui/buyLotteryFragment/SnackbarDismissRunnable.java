package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.design.widget.TabLayout.Tab;

class SnackbarDismissRunnable implements Runnable {
  final BuyLotteryActivity activity;
  final Tab snackbar;

  SnackbarDismissRunnable(final BuyLotteryActivity activity,
      final Tab snackbar) {
    this.activity = activity;
    this.snackbar = snackbar;
  }

  /**
   * Calls select() on the snackbar given at construction, whenever this runnable is run.
   */
  public void run() {
    snackbar.select();
  }
}
