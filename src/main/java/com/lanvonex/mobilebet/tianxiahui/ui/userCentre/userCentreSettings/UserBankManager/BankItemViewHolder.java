/*
 * Holds the Button of one bank-list row, found once by its id; the layout given to BankListAdapter
 * must contain a Button with id bank_name_item.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lanvonex.mobilebet.tianxiahui.R;

class BankItemViewHolder extends RecyclerView.ViewHolder {

    final BankListAdapter adapter;
    public Button bankNameButton;

    public BankItemViewHolder(BankListAdapter adapter, View itemView) {
        super(itemView);

        this.adapter = adapter;
        bankNameButton = (Button) itemView.findViewById(R.id.bank_name_item);
    }
}
