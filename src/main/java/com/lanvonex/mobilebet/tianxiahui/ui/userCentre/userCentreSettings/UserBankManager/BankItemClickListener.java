/*
 * Forwards a tap on one bank button to the adapter's BankSelectListener, along with the BankInfo
 * captured when that row was bound; it needs setListener to have been called first.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.BankInfo;

class BankItemClickListener implements View.OnClickListener {
    final BankListAdapter adapter;
    final BankInfo bank;

    BankItemClickListener(BankListAdapter adapter, BankInfo bank) {
        this.adapter = adapter;
        this.bank = bank;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onBankSelected(bank);
    }
}
