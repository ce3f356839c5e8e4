package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.support.design.widget.TabLayout.Tab;

class TabSelectRunnable implements Runnable {
  final BuyLotteryActivity activity;
  final Tab tab;

  TabSelectRunnable(final BuyLotteryActivity activity,
      final Tab tab) {
    this.activity = activity;
    this.tab = tab;
  }

  /**
   * Calls select() on the tab given at construction, whenever this runnable is run.
   */
  public void run() {
    tab.select();
  }
}
