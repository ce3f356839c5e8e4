/*
 * Handles the reply to the password change sent by ResetPasswordClickListener. Both paths dismiss
 * the loading dialog if it is added, and they act only while the fragment is visible. Errors also
 * stay silent after the user cancelled.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class ResetPasswordCallback implements RequestCallback {
    final ResetPasswordClickListener listener ;
    ResetPasswordCallback(ResetPasswordClickListener listener){
        this.listener = listener;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // dismissAllowingStateLoss does not throw if the fragment's state was already saved.
        if (listener.fragment.progressDialog != null && listener.fragment.progressDialog.isAdded()) {
            listener.fragment.progressDialog.dismissAllowingStateLoss();
            listener.fragment.progressDialog = null;
        }
        if (!listener.fragment.cancelled && listener.fragment.isVisible()) {
            String msg = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        if (listener.fragment.progressDialog != null && listener.fragment.progressDialog.isAdded()) {
            listener.fragment.progressDialog.dismissAllowingStateLoss();
            listener.fragment.progressDialog = null;
        }
        // There is no cancelled check here, so a success reply that arrives after a cancel is
        // still processed.
        if (listener.fragment.isVisible()) {
            // A reply that is not a BaseResponse makes this cast throw ClassCastException.
            BaseResponse baseResponse = (BaseResponse) response;
            // Both outcomes show the server's message; only status "000000" also calls onCancel on
            // the fragment's callback.
            if (baseResponse.getStatusCode().equals("000000")) {
                CustomToast.createLotteryToast(listener.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                this.listener.fragment.callback.onCancel();
            } else {
                CustomToast.createLotteryToast(listener.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
