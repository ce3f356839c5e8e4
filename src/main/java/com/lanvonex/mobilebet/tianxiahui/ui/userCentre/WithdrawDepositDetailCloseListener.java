/*
 * Dismisses the withdrawal and deposit detail dialog when its cancel control is tapped.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class WithdrawDepositDetailCloseListener implements View.OnClickListener {

    final WithdrawDepositDetailDialog dialog;

    WithdrawDepositDetailCloseListener(WithdrawDepositDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
