/*
 * Cancel action for a UCRechargeFragment loading dialog. It closes the dialog, cancels all
 * requests tagged with the fragment's TAG, drops the requester and sets the fragment's silent
 * flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {

    final UCRechargeFragment fragment;

    DialogCancelListener(UCRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only a resumed loading dialog is dismissed; otherwise the reference is kept.
        if ((fragment.loadingDialog != null) && (fragment.loadingDialog.isResumed())) {
            fragment.loadingDialog.dismissAllowingStateLoss();
            fragment.loadingDialog = null;
        }

        if (fragment.httpRequester != null) {
            fragment.httpRequester.cancelRequests(UCRechargeFragment.TAG);
            fragment.httpRequester = null;
        }
        // Set in every case, even when there was no requester to cancel.
        fragment.silent = true;
    }

}
