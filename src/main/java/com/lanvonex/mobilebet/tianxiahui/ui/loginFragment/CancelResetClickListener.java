package com.lanvonex.mobilebet.tianxiahui.ui.loginFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;

/**
 * Cancel action of the reset loading dialog. It does the same as CancelSendCodeClickListener:
 * drops ForgetFragment.TAG requests, replaces accountController and sets cancelled.
 */
class CancelResetClickListener implements View.OnClickListener{
    final ResetPasswordClickListener owner;
    CancelResetClickListener(ResetPasswordClickListener resetPasswordClickListener) {
        this.owner = resetPasswordClickListener;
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
