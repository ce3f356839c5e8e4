/*
 * Cancel handler for the quota loading dialog: reaches QuotaFragment through the confirm listener,
 * closes the dialog, cancels requests by the fragment's TAG and sets silent to suppress error
 * toasts.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.view.View;

class QuotaCancelListener implements View.OnClickListener {

    final QuotaConfirmListener listener;

    QuotaCancelListener(QuotaConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.quotaFragment.loadingDialog.dismiss();
        listener.quotaFragment.loadingDialog = null;
        listener.quotaFragment.httpApi.cancelRequests(listener.quotaFragment.TAG);
        listener.quotaFragment.silent = true;
    }
}
