/*
 * Cancel action for the loading dialog that OnlineChargeDialog shows while its order request runs.
 * It dismisses that loading dialog, cancels requests tagged OnlineChargeDialog.TAG and drops the
 * controller.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

class OnlineCancelListener implements View.OnClickListener {

    final OnlineChargeDialog dialog;

    OnlineCancelListener(OnlineChargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isResumed())) {
            dialog.loadingDialog.dismissAllowingStateLoss();
            dialog.loadingDialog = null;
        }
        if (dialog.orderController != null) {
            dialog.orderController.cancelRequests(OnlineChargeDialog.TAG);
            dialog.orderController = null;
        }
        // Makes OnlineResponseCallback skip its network-error toast.
        dialog.submitted = true;
    }

}
