/*
 * Confirm button of a MachineDialogFragment. When the current play fragment is not compound, it is
 * cast to SSCDanShiWriteFragment and given the dialog's count; the dialog then closes.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.buyLotteryFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment.MachineDialogFragment;

class MachineDialogConfirmListener implements View.OnClickListener {
  final BuyLotteryActivity activity;
  final MachineDialogFragment fragment;

  MachineDialogConfirmListener(final BuyLotteryActivity activity,
      final MachineDialogFragment fragment) {
    this.activity = activity;
    this.fragment = fragment;
  }

  public void onClick(View v) {
    // Compound fragments never receive the count.
    if (!activity.currentFragment.isCompound()) {
      ((SSCDanShiWriteFragment) activity.currentFragment)
          .showNumber(fragment.getCount());
    }
    fragment.dismiss();
  }
}
