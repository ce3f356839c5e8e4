/*
 * Back-key handler for the one-button HTML dialog. Releasing back calls the fragment's button
 * listener with the stored button, or dismisses the dialog if either of them is null.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.dialogFragment;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

class OneBtnHtmlDialogKeyListener implements DialogInterface.OnKeyListener {

    final OneBtnHtmlDialogFragment fragment;
    final Button button;

    OneBtnHtmlDialogKeyListener(OneBtnHtmlDialogFragment fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() != KeyEvent.ACTION_UP)
                return true;
            // The listener is read from the fragment at key time, so one set after this handler
            // was built is still used.
            if (this.fragment.buttonListener != null && this.button != null)
                this.fragment.buttonListener.onClick(this.button);
            else
                this.fragment.dismissDialog();
            return true;
        }
        return false;
    }
}
