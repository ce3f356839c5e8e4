/*
 * Cancels the email submission started by ForgetSubmitClickListener and reaches the ForgetFragment
 * through that listener. It closes the progress dialog, cancels tagged requests, swaps in a new
 * HttpApi and sets the cancelled flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;

class ForgetSubmitCancelClickListener implements View.OnClickListener {
    final ForgetSubmitClickListener submitListener;

    ForgetSubmitCancelClickListener(ForgetSubmitClickListener forgetSubmitClickListener) {
        submitListener = forgetSubmitClickListener;
    }

    @Override
    public void onClick(View v) {
        if (submitListener.fragment.progressDialog != null && submitListener.fragment.progressDialog.isResumed()) {
            submitListener.fragment.progressDialog.dismissAllowingStateLoss();
            submitListener.fragment.progressDialog = null;
        }
        if (submitListener.fragment.accountController != null) {
            submitListener.fragment.accountController.cancelRequests(ForgetFragment.TAG);
            submitListener.fragment.accountController = new HttpApi();
        }
        submitListener.fragment.cancelled = true;
        // Re-enables the submit button, which the email path disabled before sending.
        submitListener.fragment.submitBtn.setEnabled(true);
    }
}
