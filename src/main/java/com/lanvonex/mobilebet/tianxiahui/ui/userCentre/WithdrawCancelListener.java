/*
 * Cancels a pending withdrawal check from the loading dialog. It closes the dialog if it is
 * resumed, drops the presenter's requests tagged with UserCentreFragment.TAG, and sets errorShown.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class WithdrawCancelListener implements View.OnClickListener {

    final UserWithdrawClickListener listener;

    WithdrawCancelListener(UserWithdrawClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener.fragment.dialog != null && listener.fragment.dialog.isResumed()) {
            listener.fragment.dialog.dismissAllowingStateLoss();
            listener.fragment.dialog = null;
        }
        // Without a presenter there are no tagged requests to cancel, so the call is skipped.
        if (listener.fragment.presenter != null) {
            listener.fragment.presenter.cancelRequests(UserCentreFragment.TAG);
        }
        // This makes WithdrawResponseCallback.onErrorResponse skip its toast once the user has cancelled.
        listener.fragment.errorShown = true;
    }
}
