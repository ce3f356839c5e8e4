/*
 * Cancel button of ExitClickListener's dialog: closes mExitDialog and leaves the cart and the
 * activity as they are.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

// cancel exit; dismiss dialog
class ExitDialogCancelListener implements View.OnClickListener {
  final ExitClickListener parent;

  ExitDialogCancelListener(final ExitClickListener parent) {
    this.parent = parent;
  }

  public void onClick(View v) {
    parent.activity.mExitDialog.dismiss();
  }
}
