/*
 * Dismisses the account change dialog when its close control is tapped.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class DialogCloseClickListener implements View.OnClickListener {

    final AccountChangeDialog dialog;

    DialogCloseClickListener(AccountChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
