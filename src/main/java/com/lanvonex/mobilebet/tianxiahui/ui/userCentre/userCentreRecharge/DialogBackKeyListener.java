/*
 * Handles the hardware back key for the third-pay dialog: on release it either forwards a click on
 * the given button to the dialog's button listener or dismisses the dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    final UCRechargeThirdPayDialogFrg dialog;
    final Button button;

    DialogBackKeyListener(UCRechargeThirdPayDialogFrg fragment, Button button) {
        dialog = fragment;
        this.button = button;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {

            if (this.dialog.buttonListener != null && button != null) {
                this.dialog.buttonListener.onClick(button);
            } else {
                this.dialog.dismissDialog();
            }
        }
        // Returns true for every back event, both down and up, so default back handling never
        // runs; other keys pass through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
