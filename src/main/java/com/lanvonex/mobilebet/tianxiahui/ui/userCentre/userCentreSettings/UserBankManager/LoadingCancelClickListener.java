/*
 * Cancel handler for the loading dialog shown while the bank type list is fetched. It closes the
 * dialog, cancels every request tagged with the add-card fragment's TAG and sets the fragment's
 * silent flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class LoadingCancelClickListener implements View.OnClickListener{

    final BankCardLoadClickListener parent;

    LoadingCancelClickListener(BankCardLoadClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        // Checking isResumed skips dismiss when the dialog is no longer active; the field is
        // cleared only when it was dismissed here.
        if(parent.fragment.loadingDialog != null && parent.fragment.loadingDialog.isResumed()) {
            parent.fragment.loadingDialog.dismiss();
            parent.fragment.loadingDialog = null;
        }

        if(parent.fragment.httpRequester != null) {
            parent.fragment.httpRequester.cancelRequests(UCAddBankCardFragment.TAG);
        }

        // Set on every cancel, whether or not a dialog or requester was present.
        parent.fragment.silent = true;
    }
}
