/*
 * Empties the account change fragment's search field when the clear button is tapped, which raises
 * that field's text-change callbacks.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class AccountChangeClearClickListener implements View.OnClickListener {

    final AccountChangeFragment fragment;

    AccountChangeClearClickListener(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.searchEdit.setText("");
    }
}
