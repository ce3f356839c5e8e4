/*
 * Cancels an in-progress password-recovery request. It closes the progress dialog only if that
 * dialog is resumed, cancels requests tagged with ForgetFragment.TAG and sets the fragment's
 * cancelled flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;

class ForgetCancelClickListener implements View.OnClickListener {
    final ForgetFragment fragment;

    ForgetCancelClickListener(ForgetFragment forgetFragment) {
        fragment = forgetFragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.progressDialog != null && fragment.progressDialog.isResumed()) {
            fragment.progressDialog.dismissAllowingStateLoss();
            fragment.progressDialog = null;
        }
        if (fragment.accountController != null) {
            fragment.accountController.cancelRequests(ForgetFragment.TAG);
            // A fresh HttpApi replaces the cancelled one, so later requests go through a new
            // controller.
            fragment.accountController = new HttpApi();
        }
        fragment.cancelled = true;
    }
}
