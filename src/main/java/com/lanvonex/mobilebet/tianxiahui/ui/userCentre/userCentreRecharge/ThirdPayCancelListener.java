/*
 * Cancel action for the loading dialog that ThirdPayChargeDialog shows during its pre-payment
 * request. It dismisses a resumed loading dialog, cancels requests tagged ThirdPayChargeDialog.TAG
 * and clears the controller.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

class ThirdPayCancelListener implements View.OnClickListener {

    final ThirdPayChargeDialog dialog;

    ThirdPayCancelListener(ThirdPayChargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isResumed())) {
            dialog.loadingDialog.dismissAllowingStateLoss();
            dialog.loadingDialog = null;
        }
        if (dialog.orderController != null) {
            dialog.orderController.cancelRequests(ThirdPayChargeDialog.TAG);
            dialog.orderController = null;
        }
        // Suppresses ThirdPayResponseCallback's network-error toast.
        dialog.submitted = true;
    }

}
