/*
 * Cancel handler for the rebate loading dialog: it closes the dialog, cancels the fragment's
 * requests by its TAG and sets silent so later errors show no toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.view.View;

class IncreasePointCancelListener implements View.OnClickListener {

    final IncreasePointFragment fragment;

    IncreasePointCancelListener(IncreasePointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingDialog.dismiss();
        fragment.loadingDialog = null;
        fragment. httpApi.cancelRequests(fragment.TAG);
        fragment.silent = true;
    }
}
