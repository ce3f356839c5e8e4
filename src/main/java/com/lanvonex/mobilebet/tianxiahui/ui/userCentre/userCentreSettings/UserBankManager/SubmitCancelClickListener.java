/*
 * Cancel handler for the loading dialog shown while a new bank card is submitted. It closes the
 * dialog if it is still resumed, cancels every request tagged with the add-card fragment's TAG and
 * sets the fragment's silent flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class SubmitCancelClickListener implements View.OnClickListener{

    final BankCardSubmitClickListener parent;

    SubmitCancelClickListener(BankCardSubmitClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // The field is cleared only when the dialog was dismissed here; a dialog that is not
        // resumed is left as is.
        if(parent.fragment.loadingDialog != null && parent.fragment.loadingDialog.isResumed()) {
            parent.fragment.loadingDialog.dismiss();
            parent.fragment.loadingDialog = null;
        }

        // The tag passed here is the fragment's TAG, so every pending request under that tag is
        // cancelled, not just the save.
        if(parent.fragment.httpRequester != null) {
            parent.fragment.httpRequester.cancelRequests(UCAddBankCardFragment.TAG);
        }

        // Set on every cancel, whether or not a dialog or requester was there.
        parent.fragment.silent = true;
    }
}
