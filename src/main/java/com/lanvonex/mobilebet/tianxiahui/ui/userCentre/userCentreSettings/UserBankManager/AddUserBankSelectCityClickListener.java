/*
 * Click handler that closes the city-selection dialog fragment by calling its dismissDialog,
 * whichever view was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class AddUserBankSelectCityClickListener implements View.OnClickListener{

    final AddUserBankSelectCityDialogFrg fragment;

    AddUserBankSelectCityClickListener(AddUserBankSelectCityDialogFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialog();
    }
}
