/*
 * Back control for BuyLotteryActivity. With an empty cart it finishes at once. Otherwise it stores
 * a two-button dialog in mExitDialog; cancel only dismisses it, and confirm clears the cart and
 * finishes.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

// go back; ask for confirmation first if the cart has items
class ExitClickListener implements View.OnClickListener {
  final BuyLotteryActivity activity;

  ExitClickListener(BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {

    // Leaving through the confirm button clears the cart, so the dialog appears only when the cart
    // holds at least one item.
    if (AppConfig.buyCartItems.size() > 0) {
      activity.mExitDialog = DialogUtils.create2BtnDialog(activity,
          AppUtils.getStringSafe(activity, R.string.exit_tips),
          AppUtils.getStringSafe(activity, R.string.exit_tips_content),
          AppUtils.getStringSafe(activity, R.string.dialog_cancel),
          AppUtils.getStringSafe(activity, R.string.ok),
          new ExitDialogCancelListener(this),
          new ExitDialogConfirmListener(this));
    } else {
      activity.finish();
    }
  }
}
