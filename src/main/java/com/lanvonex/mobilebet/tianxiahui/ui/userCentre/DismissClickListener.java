/*
 * Closes the OrderSuccessDialog; it is installed as the toolbar's back-arrow handler, so
 * navigating back only dismisses the dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final OrderSuccessDialog dialog;
    DismissClickListener(OrderSuccessDialog dialog) {this.dialog = dialog;}
    public void onClick(View v) {
        dialog.dismiss();
    }
}
