/*
 * Handles the cancel button of the loading dialog shown while security questions are saved. It
 * dismisses a resumed dialog and drops the fragment's reference, cancels requests tagged with
 * UCUpdatePwdProtectFragment.TAG, and sets the fragment silent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class PwdProtectLoadingCancelListener implements View.OnClickListener {

    final PwdProtectSubmitListener owner;

    PwdProtectLoadingCancelListener(PwdProtectSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.fragment.loadingDialog != null && owner.fragment.loadingDialog.isResumed()) {
            owner.fragment.loadingDialog.dismiss();
            owner.fragment.loadingDialog = null;
        }
        if (owner.fragment.httpRequester != null) {
            owner.fragment.httpRequester.cancelRequests(UCUpdatePwdProtectFragment.TAG);
        }

        owner.fragment.silent = true;
    }
}
