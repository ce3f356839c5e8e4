/*
 * Back-key handler for the web dialog. On release of back, it calls the fragment's dismiss
 * listener with the stored image view if both exist, and otherwise dismisses the dialog directly.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.ImageView;

class WebDialogKeyListener implements DialogInterface.OnKeyListener {

    final WebDialogFragment fragment;
    final ImageView view;

    WebDialogKeyListener(WebDialogFragment fragment, ImageView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Down events return true without acting, so one press triggers the dismissal only
            // once.
            if (event.getAction() != KeyEvent.ACTION_UP)
                return true;
            if (this.fragment.dismissListener != null && this.view != null)
                this.fragment.dismissListener.onClick(this.view);
            else
                this.fragment.dismissDialog();
            return true;
        }
        return false;
    }
}
