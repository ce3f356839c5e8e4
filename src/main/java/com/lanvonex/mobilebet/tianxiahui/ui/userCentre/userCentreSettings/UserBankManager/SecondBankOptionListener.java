/*
 * Callback that SecondBankOptionAdapter rows call with the text of the tapped option.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

public interface SecondBankOptionListener {

    void onSecondOptionSelected(String option);
}
