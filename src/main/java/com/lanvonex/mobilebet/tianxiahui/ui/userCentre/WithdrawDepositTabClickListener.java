/*
 * Opens the fragment's date picker for the tapped date field, passing the field's view id so the
 * picked date returns to listener tagged with that field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class WithdrawDepositTabClickListener implements View.OnClickListener {

    final WithdrawDepositRecordFragment fragment;

    WithdrawDepositTabClickListener(WithdrawDepositRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDatePicker(fragment.listener, v.getId());
    }
}
