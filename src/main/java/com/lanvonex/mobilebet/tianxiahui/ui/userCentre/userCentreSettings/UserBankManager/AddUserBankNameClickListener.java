/*
 * Click handler that closes the bank-name dialog fragment it was built with by calling its
 * dismissDialog, whichever view was clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

class AddUserBankNameClickListener implements View.OnClickListener{

    final AddUserBankNameDialogFragment fragment;

    AddUserBankNameClickListener(AddUserBankNameDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismissDialog();
    }
}
