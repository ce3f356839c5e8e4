/*
 * Closes UCNoticeFragment's notice detail dialog and clears the fragment's reference, so repeated
 * taps do nothing once the dialog is gone.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import android.view.View;

class DialogCloseListener implements View.OnClickListener{
    final UCNoticeFragment fragment;
    DialogCloseListener(UCNoticeFragment fragment) {
        this.fragment = fragment;
    }
    public void onClick(View v) {
        if (fragment.detailDialog != null) {
            fragment.detailDialog.dismiss();
            fragment.detailDialog = null;
        }
    }
}
