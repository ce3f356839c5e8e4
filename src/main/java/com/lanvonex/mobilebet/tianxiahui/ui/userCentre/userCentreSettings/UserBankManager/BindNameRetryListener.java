/*
 * Handles the loading dialog's button during a bind-name request. It dismisses the dialog if
 * resumed, passes the fragment's TAG to cancelRequests, and sets silent so error handling can skip
 * its toast. It takes the same steps as LoadingRetryListener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class BindNameRetryListener implements View.OnClickListener {

    final BindNameClickListener parent;
    BindNameRetryListener(BindNameClickListener p) {
        parent = p;
    }

    @Override
    public void onClick(View v) {
        if(parent.fragment.loadingDialog != null &&
                parent.fragment.loadingDialog.isResumed()){
            parent.fragment.loadingDialog.dismiss();
            parent.fragment.loadingDialog = null;
        }

        if(parent.fragment.httpRequester != null){
            parent.fragment.httpRequester
                    .cancelRequests(UCBankCardManagerFragment.TAG);
        }
        parent.fragment.silent = true;
    }
}
