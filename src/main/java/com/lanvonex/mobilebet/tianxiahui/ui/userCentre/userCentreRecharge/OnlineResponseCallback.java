/*
 * Handles the answer to OnlineChargeDialog's order request, first closing the dialog's loading
 * dialog either way. A failure shows a network error message unless the user cancelled. A
 * RechargeBank with status "000000" goes to the dialog's listener, and any other status shows the
 * server message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.RechargeBank;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class OnlineResponseCallback implements RequestCallback {

    final OnlineChargeDialog dialog;

    OnlineResponseCallback(OnlineChargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Uses isAdded rather than isResumed, so a loading dialog that is attached but not resumed
        // is still dismissed.
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isAdded())) {
            dialog.loadingDialog.dismissAllowingStateLoss();
            dialog.loadingDialog = null;
        }
        // Uses the application context because the charge dialog was dismissed right after
        // sending.
        if (!dialog.submitted)
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                    NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object response) {
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isAdded())) {
            dialog.loadingDialog.dismissAllowingStateLoss();
            dialog.loadingDialog = null;
        }
        // Responses of any other type are ignored once the loading dialog is closed.
        if (response instanceof RechargeBank) {
            RechargeBank bank = (RechargeBank) response;
            if (bank.getStatusCode().equals("000000")) {
                dialog.listener.onResult(bank);
            } else {
                CustomToast.createLotteryToast(dialog.getContext(),
                        bank.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
