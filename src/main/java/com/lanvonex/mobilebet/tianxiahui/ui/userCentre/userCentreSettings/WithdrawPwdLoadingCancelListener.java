/*
 * Handles the cancel button of the loading dialog for a withdrawal-password change. It dismisses a
 * resumed dialog and nulls the fragment's reference, cancels requests tagged
 * UCUpdateWithdrawPwdFragment.TAG, and sets the fragment's silent flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class WithdrawPwdLoadingCancelListener implements View.OnClickListener {

    final WithdrawPwdSubmitListener owner;

    WithdrawPwdLoadingCancelListener(WithdrawPwdSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment.loadingDialog != null && owner.fragment.loadingDialog.isResumed()) {
            owner.fragment.loadingDialog.dismiss();
            owner.fragment.loadingDialog = null;
        }
        if (owner.fragment.httpRequester != null) {
            owner.fragment.httpRequester.cancelRequests(UCUpdateWithdrawPwdFragment.TAG);
        }

        owner.fragment.silent = true;
    }
}
