package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ImageView;

class LoadingKeyListener implements DialogInterface.OnKeyListener{
    final LoadingDialogFragment fragment;
    final ImageView dismissView;

    LoadingKeyListener(LoadingDialogFragment fragment, ImageView dismissIV) {
        this.fragment = fragment;
        this.dismissView = dismissIV;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is always consumed, so the platform's own back handling never runs. Other keys
        // return false and pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
            if (event.getAction() != KeyEvent.ACTION_UP) return result;
            // A custom listener needs the icon as its click source. Without the icon, dismiss() is
            // called even when a listener is set.
            if (fragment.dismissListener != null && dismissView != null) {
                fragment.dismissListener.onClick(dismissView);
            } else {
                fragment.dismiss();
            }
        }
        return result;
    }
}
