/*
 * Cancel action for the withdraw loading dialog: it closes the dialog, cancels the fragment's
 * pending requests under its TAG, and sets the fragment's silent flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import android.view.View;

class LoadingCancelListener implements View.OnClickListener {
    final WithdrawSubmitListener submitListener;

    LoadingCancelListener(WithdrawSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed only while it is resumed, and the field is set to null so later
        // null checks see that no dialog is up.
        if (submitListener.fragment.loadingDialog != null && submitListener.fragment.loadingDialog.isResumed()) {
            submitListener.fragment.loadingDialog.dismissAllowingStateLoss();
            submitListener.fragment.loadingDialog = null;
        }
        if (submitListener.fragment.httpRequester != null) {
            submitListener.fragment.httpRequester.cancelRequests(UCWithdrawFragment.TAG);
        }
        submitListener.fragment.silent = true;
    }
}
