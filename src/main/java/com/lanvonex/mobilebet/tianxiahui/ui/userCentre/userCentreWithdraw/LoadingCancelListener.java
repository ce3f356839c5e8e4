package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreWithdraw;

import android.view.View;

/**
 * Cancel closes the loading dialog, passes the fragment's TAG to cancelRequests, and sets silent
 * on the fragment.
 */
class LoadingCancelListener implements View.OnClickListener {
    final WithdrawSubmitListener submitListener;

    LoadingCancelListener(WithdrawSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(View v) {
        if (submitListener.fragment.dialog != null && submitListener.fragment.dialog.isResumed()) {
            submitListener.fragment.dialog.dismissAllowingStateLoss();
            submitListener.fragment.dialog = null;
        }
        if (submitListener.fragment.httpRequester != null) {
            submitListener.fragment.httpRequester.cancelRequests(UCWithdrawFragment.TAG);
        }
        submitListener.fragment.silent = true;
    }
}
