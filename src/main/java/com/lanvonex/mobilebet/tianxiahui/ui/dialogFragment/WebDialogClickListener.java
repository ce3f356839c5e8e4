/*
 * Click handler that closes its web dialog by calling the fragment's dismissDialog, whichever view
 * was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;

class WebDialogClickListener implements View.OnClickListener {

    final WebDialogFragment fragment;

    WebDialogClickListener(WebDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismissDialog();
    }
}
