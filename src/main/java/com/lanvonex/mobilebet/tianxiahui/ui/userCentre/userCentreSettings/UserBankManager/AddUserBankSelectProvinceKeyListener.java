/*
 * Back-key handler for the province-selection dialog. On key-up it forwards Back to the fragment's
 * buttonClickListener as a click on the given button, or dismisses the dialog when either is null.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.Button;

class AddUserBankSelectProvinceKeyListener implements DialogInterface.OnKeyListener {

    final AddUserBankSelectProvinceDialogFrg fragment;
    final Button button;

    AddUserBankSelectProvinceKeyListener(AddUserBankSelectProvinceDialogFrg fragment, Button button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean ret = false;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Key-down is swallowed without acting, so one press triggers the action exactly once.
            if(event.getAction() == KeyEvent.ACTION_UP) {
                if(fragment.buttonClickListener != null && button != null) {
                    fragment.buttonClickListener.onClick(button);
                } else {
                    fragment.dismissDialog();
                }
            }
            // Both events of a Back press are consumed; other keys return false and keep their
            // default handling.
            ret = true;
        }
        return ret;
    }
}
