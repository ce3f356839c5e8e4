/*
 * Handles the OK button of the about dialog by dismissing the dialog that AboutDialogClickListener
 * stored in cancelDialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

class AboutDialogDismissListener implements View.OnClickListener {
  final AboutDialogClickListener parent;

  AboutDialogDismissListener(final AboutDialogClickListener parent) {
    this.parent = parent;
  }

  public void onClick(View v) {
    parent.activity.cancelDialog.dismiss();
  }
}
