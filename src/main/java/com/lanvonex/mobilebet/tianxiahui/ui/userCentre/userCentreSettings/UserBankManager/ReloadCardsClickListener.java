/*
 * Button handler for the loading dialog shown during a set-default request. It reaches the
 * fragment through the DefaultBankHandler, dismisses the dialog if resumed, then passes the
 * fragment's TAG to cancelRequests.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class ReloadCardsClickListener implements View.OnClickListener {

    final DefaultBankHandler handler;
    ReloadCardsClickListener(DefaultBankHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {

        if(handler.fragment.loadingDialog != null &&
                handler.fragment.loadingDialog.isResumed()){
            handler.fragment.loadingDialog.dismiss();
            handler.fragment.loadingDialog = null;
        }

        if(handler.fragment.httpRequester != null){
            handler.fragment.httpRequester
                    .cancelRequests(UCBankCardManagerFragment.TAG);
        }
        // silent stops SetDefaultCallback.onErrorResponse from showing a toast for the cancelled request.
        handler.fragment.silent = true;
    }
}
