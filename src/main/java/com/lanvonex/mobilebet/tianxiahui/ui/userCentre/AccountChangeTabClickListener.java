/*
 * Opens the fragment's date picker for the tapped date field, passing the field's view id so the
 * picked date returns to dateCallback tagged with that field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class AccountChangeTabClickListener implements View.OnClickListener {

    final AccountChangeFragment fragment;

    AccountChangeTabClickListener(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDatePicker(fragment.dateCallback, v.getId());
    }
}
