/*
 * Handles the cancel button of the loading dialog for a password change: it dismisses a resumed
 * dialog and clears the fragment's reference, cancels requests tagged UCUpdatePwdFragment.TAG,
 * then sets the fragment's silent flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class PwdLoadingCancelListener implements View.OnClickListener {

    final PwdSubmitListener owner;

    PwdLoadingCancelListener(PwdSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment.loadingDialog != null && owner.fragment.loadingDialog.isResumed()) {
            owner.fragment.loadingDialog.dismiss();
            owner.fragment.loadingDialog = null;
        }
        if (owner.fragment.httpRequester != null) {
            owner.fragment.httpRequester.cancelRequests(UCUpdatePwdFragment.TAG);
        }

        owner.fragment.silent = true;
    }
}
