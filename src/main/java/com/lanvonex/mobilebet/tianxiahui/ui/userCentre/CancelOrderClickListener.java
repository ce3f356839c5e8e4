/*
 * Cancels the dialog's order through its HttpApi by bill number, only when allowCancel is exactly
 * "true"; the dialog's callback receives the reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderSuccessDialog dialog;
    CancelOrderClickListener(OrderSuccessDialog dialog) {this.dialog = dialog;}
    public void onClick(View v) {
       if(dialog.allowCancel.equals("true")){
           dialog.orderController.cancelBet("order", dialog.orderInfo.get("billno"), dialog.callback);
       }
    }
}
