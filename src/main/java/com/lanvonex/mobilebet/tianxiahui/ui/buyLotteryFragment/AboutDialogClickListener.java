package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

// display the about dialog with the help text of the current lottery type
class AboutDialogClickListener implements View.OnClickListener {
  final BuyLotteryActivity activity;

  AboutDialogClickListener(BuyLotteryActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    // The help text follows AppConfig.playTypeMode at click time, mapped through getDefaultValue
    // first. The dialog is kept in cancelDialog so AboutDialogDismissListener can close it.
    activity.cancelDialog = DialogUtils.createOneBtnDialog(activity,
        activity.getResources().getString(R.string.dialog_about_title),
        LotteryBetController.getInstance(activity).getHelpText(
            LotteryBetController.getInstance(activity).getDefaultValue(
                AppConfig.playTypeMode)),
        true,
        activity.getResources().getString(R.string.dialog_ok),
        new AboutDialogDismissListener(this));
  }
}
