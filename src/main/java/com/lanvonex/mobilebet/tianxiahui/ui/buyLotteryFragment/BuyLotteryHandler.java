/*
 * Ignores what the message holds: any message delivered to this handler makes the activity
 * collapse its app bar inside the main content view.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.os.Handler;
import android.os.Message;

import com.lanvonex.mobilebet.tianxiahui.R;

// collapses the app bar when a message arrives
class BuyLotteryHandler extends Handler {
  final BuyLotteryActivity activity;

  BuyLotteryHandler(BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    activity.collapseAppBar(R.id.app_bar, R.id.main_content);
  }
}
