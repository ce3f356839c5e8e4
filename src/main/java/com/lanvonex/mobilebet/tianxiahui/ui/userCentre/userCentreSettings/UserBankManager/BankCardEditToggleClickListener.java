/*
 * Toggles the bank card list between its normal mode and a mode for choosing the default card. The
 * header label's text is the only record of which mode is active. Each click flips the adapter's
 * show-default flag, swaps the label and shows or hides the add-card button, then rebinds the
 * rows.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;

class BankCardEditToggleClickListener implements View.OnClickListener{

    final UCBankCardManagerFragment fragment;

    BankCardEditToggleClickListener(UCBankCardManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Clicks before the adapter exists do nothing.
        if (fragment.cardAdapter != null) {
            // The label equals the literal set in the else branch only while in default-choosing
            // mode, so this branch leaves that mode.
            if (fragment.defBankText.getText().equals("完成")) {
                fragment.cardAdapter.setShowDefault(false);
                fragment.defBankText.setText(fragment.getString(R.string.my_centre_setting_bankmanager_title_def));
                fragment.addBankButton.setVisibility(View.VISIBLE);
            } else {
                fragment.cardAdapter.setShowDefault(true);
                fragment.defBankText.setText("完成");
                fragment.addBankButton.setVisibility(View.GONE);
            }
            // Rebinds every row so the changed flag shows on rows already on screen.
            fragment.cardAdapter.notifyDataSetChanged();
        }
    }
}
