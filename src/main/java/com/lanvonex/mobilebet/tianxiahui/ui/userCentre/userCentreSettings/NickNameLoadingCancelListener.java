/*
 * Handles the cancel button of the loading dialog shown during a nickname update: it closes the
 * dialog, cancels the requests tagged with UCUpdateNickNameFragment.TAG and sets the fragment's
 * silent flag to true.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

class NickNameLoadingCancelListener implements View.OnClickListener {

    final NickNameSubmitListener owner;

    NickNameLoadingCancelListener(NickNameSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed only while it is resumed, but the requests are cancelled either
        // way.
        if (owner.fragment.loadingDialog != null && owner.fragment.loadingDialog.isResumed()) {
            owner.fragment.loadingDialog.dismiss();
            owner.fragment.loadingDialog = null;
        }
        if (owner.fragment.httpRequester != null) {
            owner.fragment.httpRequester.cancelRequests(UCUpdateNickNameFragment.TAG);
        }

        owner.fragment.silent = true;
    }
}
