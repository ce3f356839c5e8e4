/*
 * Cancel action for the loading dialog that ChannelSelectHandler shows while fetching a platform's
 * type list. It reaches the fragment through the handler, dismisses a resumed loading dialog,
 * cancels requests tagged UCRechargeFragment.TAG, clears the requester and sets silent.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

class LoadingCancelListener implements View.OnClickListener {

    final ChannelSelectHandler handler;

    LoadingCancelListener(ChannelSelectHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        if ((handler.fragment.loadingDialog != null) && (handler.fragment.loadingDialog.isResumed())) {
            handler.fragment.loadingDialog.dismissAllowingStateLoss();
            handler.fragment.loadingDialog = null;
        }

        if (handler.fragment.httpRequester != null) {
            handler.fragment.httpRequester.cancelRequests(UCRechargeFragment.TAG);
            handler.fragment.httpRequester = null;
        }
        handler.fragment.silent = true;
    }

}
