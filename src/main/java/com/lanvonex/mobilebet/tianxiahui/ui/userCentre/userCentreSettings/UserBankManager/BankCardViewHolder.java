/*
 * Holds the views of one bank-card row, looked up once per inflated row so onBindViewHolder can
 * fill them without searching the view tree again. The casts require the item layout to have
 * TextViews for the four text ids and a LinearLayout for itemLay, or a ClassCastException is
 * thrown.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings.UserBankManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class BankCardViewHolder extends RecyclerView.ViewHolder {
    final BankCardAdapter adapter;
    public TextView bankNameText;
    public TextView bankNumberText;
    public TextView bankUserNameText;
    public TextView defText;
    public LinearLayout itemLayout;


    public BankCardViewHolder(BankCardAdapter adapter, View itemView) {

        super(itemView);

        this.adapter = adapter;
        bankNameText = (TextView)itemView.findViewById(R.id.bank_name);
        bankNumberText = (TextView)itemView.findViewById(R.id.bank_number);
        bankUserNameText = (TextView)itemView.findViewById(R.id.bank_user_name);
        defText = (TextView)itemView.findViewById(R.id.bank_def);
        itemLayout =  (LinearLayout) itemView.findViewById(R.id.itemLay);

    }

}
