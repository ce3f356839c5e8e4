package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;

/**
 * Cancel action of the loading dialog. It drops requests tagged ForgetFragment.TAG, replaces
 * accountController with a new one and sets cancelled so later errors stay silent.
 */
class CancelSendCodeClickListener implements View.OnClickListener {

    final ForgetSubmitClickListener owner;

    CancelSendCodeClickListener(ForgetSubmitClickListener forgetSubmitClickListener) {
        this.owner = forgetSubmitClickListener;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment.progressDialog != null && owner.fragment.progressDialog.isResumed()) {
            owner.fragment.progressDialog.dismiss();
            owner.fragment.progressDialog = null;
        }
        if (owner.fragment.accountController != null) {
            owner.fragment.accountController.cancelRequests(ForgetFragment.TAG);
            owner.fragment.accountController = new HttpApi();
        }
        owner.fragment.cancelled = true;
    }
}
