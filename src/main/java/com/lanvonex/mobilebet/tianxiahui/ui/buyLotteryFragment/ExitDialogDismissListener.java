/*
 * Closes whatever dialog the activity holds in mExitDialog; unlike ExitDialogCancelListener it
 * references the activity directly.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

// dismiss the exit confirmation dialog
class ExitDialogDismissListener implements View.OnClickListener {
  final BuyLotteryActivity activity;

  ExitDialogDismissListener(final BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    activity.mExitDialog.dismiss();
  }

}
