/*
 * A click listener that dismisses the third-pay dialog fragment it was built with, whichever view
 * was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final UCRechargeThirdPayDialogFrg dialog;

    DialogDismissClickListener(UCRechargeThirdPayDialogFrg fragment) {
        dialog = fragment;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
