/*
 * Click handler on the add-card screen that closes the surrounding settings host through the
 * fragment's settingsHost. That field is read at click time, so it must be set before the click.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class BankCardActionClickListener implements View.OnClickListener{

    final UCAddBankCardFragment fragment;

    BankCardActionClickListener(UCAddBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.settingsHost.dismiss();
    }
}
