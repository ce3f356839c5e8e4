/*
 * Handles the server reply to a code request started by ForgetSubmitClickListener. Both paths
 * first dismiss the loading dialog, and they re-enable submitBtn and touch views only while the
 * fragment is visible. A "000000" status hides both input layouts, shows the code-entry layout,
 * sets isSubmitting and moves focus to the code field. Any other status shows the server message.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.RequestCallback;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BaseResponse;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class GetEmailCodeCallback implements RequestCallback {
    final ForgetSubmitClickListener owner;

    GetEmailCodeCallback(ForgetSubmitClickListener forgetSubmitClickListener) {
        this.owner = forgetSubmitClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // isAdded guards the dismiss, and dismissAllowingStateLoss does not throw if the
        // fragment's state was already saved.
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isAdded()) {
            owner.fragment.progressDialog.dismissAllowingStateLoss();
            owner.fragment.progressDialog = null;
        }
        // Once cancelled, errors are not shown. submitBtn is re-enabled only while isVisible() holds.
        if (!owner.fragment.cancelled && owner.fragment.isVisible()) {
            owner.fragment.submitBtn.setEnabled(true);
            String msg = NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance());
            CustomToast.createLotteryToast(MobileBetApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isAdded()) {
            owner.fragment.progressDialog.dismissAllowingStateLoss();
            owner.fragment.progressDialog = null;
        }
        // Unlike the error path, this path does not check cancelled, so a reply that arrives after
        // the user cancelled is still shown.
        if (owner.fragment.isVisible()) {
            owner.fragment.submitBtn.setEnabled(true);
            // The reply must be a BaseResponse, or the cast throws ClassCastException.
            BaseResponse baseResponse = (BaseResponse) response;
            if (baseResponse.getStatusCode().equals("000000")) {
                owner.fragment.bindEmailLay.setVisibility(View.GONE);
                owner.fragment.bindPhoneLay.setVisibility(View.GONE);
                owner.fragment.sendCodeLay.setVisibility(View.VISIBLE);
                // AccountTypeCheckListener reads this flag to keep the code-entry layout visible
                // on the phone tab.
                owner.fragment.isSubmitting = true;
                CustomToast.createLotteryToast(owner.fragment.getContext(), "验证码即将发送,请等待...", Toast.LENGTH_SHORT).show();
                owner.fragment.submitBtn.setVisibility(View.GONE);
                owner.fragment.sendCodeEt.requestFocus();
            } else {
                CustomToast.createLotteryToast(owner.fragment.getContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }

    }
}
