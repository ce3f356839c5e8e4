/*
 * Click handler that closes its two-button dialog by calling the fragment's dismissDialog,
 * whichever view was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;

class TwoBtnDialogClickListener implements View.OnClickListener {

    final TwoBtnDialogFragment fragment;

    TwoBtnDialogClickListener(TwoBtnDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismissDialog();
    }
}
