/*
 * Click handler that closes the province-selection dialog fragment by calling its dismissDialog on
 * every click, whichever view was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class AddUserBankSelectProvinceClickListener implements View.OnClickListener{

    final AddUserBankSelectProvinceDialogFrg fragment;

    AddUserBankSelectProvinceClickListener(AddUserBankSelectProvinceDialogFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialog();
    }
}
