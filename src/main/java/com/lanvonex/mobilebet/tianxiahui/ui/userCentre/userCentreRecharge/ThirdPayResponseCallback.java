/*
 * Handles the answer to ThirdPayChargeDialog's pre-payment request, first closing the dialog's
 * loading dialog. A network failure shows an error toast unless the user cancelled. A PaymentOrder
 * with status "000000" is handed to the dialog's listener, and any other status shows the order's
 * message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.PaymentOrder;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class ThirdPayResponseCallback implements RequestCallback {

    final ThirdPayChargeDialog dialog;

    ThirdPayResponseCallback(ThirdPayChargeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Checks isAdded, not isResumed, so an attached loading dialog is closed even if it is not
        // resumed.
        if ((dialog.loadingDialog != null) && (dialog.loadingDialog.isAdded())) {
            dialog.loadingDialog.dismissAllowingStateLoss();
            dialog.loadingDialog = null;
        }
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
        if (response instanceof PaymentOrder) {
            PaymentOrder order = (PaymentOrder)response;
            // Only this exact status code reaches the listener; a null status code would throw
            // here.
            if (order.getStatusCode().equals("000000")) {
                dialog.listener.onResult(order);
            } else {
                // Uses the application instance for the toast, as the charge dialog is already
                // dismissed.
                CustomToast.createLotteryToast(MobileBetApplication.getInstance(),
                        order.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
