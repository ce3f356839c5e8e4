/*
 * Holds the five text views and the clickable area of one account change row, looked up by id once
 * when the holder is built so that each bind can fill them without searching the layout again.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class AccountChangeViewHolder extends RecyclerView.ViewHolder {  
	final AccountChangeAdapter2 adapter;

	public TextView operateMoneyText;
	
	public TextView typeText;
	
	public TextView timeText;
	
	public TextView oldMoneyText;
	
	public TextView newMoneyText;

	public View itemLayout;

	public AccountChangeViewHolder(AccountChangeAdapter2 adapter, View itemView) {  
        super(itemView);  
        this.adapter = adapter;  
        operateMoneyText = (TextView) itemView.findViewById(R.id.account_change_operate_money);
        typeText = (TextView) itemView.findViewById(R.id.account_change_type);
        timeText = (TextView) itemView.findViewById(R.id.account_change_time);
        oldMoneyText = (TextView) itemView.findViewById(R.id.account_change_old_money);
        newMoneyText = (TextView) itemView.findViewById(R.id.account_change_new_money);
        // The adapter attaches the row's click listener to this view.
        this.itemLayout = itemView.findViewById(R.id.item);
    } 
}
