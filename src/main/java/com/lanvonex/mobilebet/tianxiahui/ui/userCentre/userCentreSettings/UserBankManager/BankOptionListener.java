/*
 * Callback that BankOptionAdapter rows call with the text of the tapped row.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

public interface BankOptionListener {

    void onBankOptionSelected(String bankName);
}
