/*
 * Row holder for BankOptionAdapter that finds the bank_name_item Button once when the row is
 * created. Binding then only has to set its text and click listener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lanvonex.mobilebet.tianxiahui.R;

class BankOptionViewHolder extends RecyclerView.ViewHolder{

    final BankOptionAdapter adapter;

    public Button nameButton;

    public BankOptionViewHolder(BankOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameButton = (Button)view.findViewById(R.id.bank_name_item);
    }
}
