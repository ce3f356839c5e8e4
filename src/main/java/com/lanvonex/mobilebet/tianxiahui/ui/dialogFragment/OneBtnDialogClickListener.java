/*
 * Click handler that closes its one-button dialog by calling the fragment's dismissDialog,
 * whichever view was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;

class OneBtnDialogClickListener implements View.OnClickListener {

    final OneBtnDialogFragment fragment;

    OneBtnDialogClickListener(OneBtnDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismissDialog();
    }
}
