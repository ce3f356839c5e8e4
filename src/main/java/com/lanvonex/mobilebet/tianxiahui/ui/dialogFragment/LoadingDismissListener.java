/*
 * Default click handler for LoadingDialogFragment's dismiss icon when no listener was set: it
 * closes the fragment with dismiss(), not with dismissDialog().
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.view.View;

class LoadingDismissListener implements View.OnClickListener{
    final LoadingDialogFragment fragment;

    LoadingDismissListener(LoadingDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
