/*
 * Button handler for the loading dialog shown while the card list loads. It dismisses the dialog
 * if resumed, cancels the fragment's tagged requests, and sets silent to mark the load as
 * abandoned.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class LoadingRetryListener implements View.OnClickListener {

    final UCBankCardManagerFragment fragment;
    LoadingRetryListener(UCBankCardManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.loadingDialog != null &&
                fragment.loadingDialog.isResumed()){
            fragment.loadingDialog.dismiss();
            fragment.loadingDialog = null;
        }

        if(fragment.httpRequester != null){
            fragment.httpRequester
                    .cancelRequests(UCBankCardManagerFragment.TAG);
        }
        fragment.silent = true;
    }
}
