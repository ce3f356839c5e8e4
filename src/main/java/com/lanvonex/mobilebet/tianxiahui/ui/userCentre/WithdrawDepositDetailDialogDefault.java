/*
 * Subclass of the detail dialog that adds no behaviour beyond its constructor.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.content.Context;

public class WithdrawDepositDetailDialogDefault extends WithdrawDepositDetailDialog {

    public WithdrawDepositDetailDialogDefault(Context theContext) {
        super(theContext);
    }
}
