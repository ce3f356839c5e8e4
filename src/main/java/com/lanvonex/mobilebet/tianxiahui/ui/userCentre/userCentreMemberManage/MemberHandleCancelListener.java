/*
 * Cancel handler for the member loading dialog: closes it, cancels requests by
 * MemberHandleFragment's static TAG through httpRequester, and sets the fragment's silent flag.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMemberManage;

import android.view.View;

class MemberHandleCancelListener implements View.OnClickListener {

    final MemberHandleFragment fragment;

    MemberHandleCancelListener(MemberHandleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadingDialog.dismiss();
        fragment.loadingDialog = null;
        fragment.httpRequester.cancelRequests(MemberHandleFragment.TAG);
        fragment.silent = true;
    }
}
