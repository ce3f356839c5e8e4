/*
 * Row holder for SecondBankOptionAdapter that finds the bank_name_item Button once at creation.
 * Rebinding then only sets its text and click listener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.lanvonex.mobilebet.tianxiahui.R;

class SecondBankOptionViewHolder extends RecyclerView.ViewHolder {

    final SecondBankOptionAdapter adapter;

    public Button nameButton;

    public SecondBankOptionViewHolder(SecondBankOptionAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.nameButton = (Button)view.findViewById(R.id.bank_name_item);
    }
}
