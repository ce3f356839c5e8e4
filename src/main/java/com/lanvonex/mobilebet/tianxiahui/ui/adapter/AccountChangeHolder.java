/*
 * Looks up the text views of one account change row once, when the holder is built, so binding
 * only sets text and does not search the view tree again.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class AccountChangeHolder extends RecyclerView.ViewHolder {

	final AccountChangeAdapter adapter;
	public TextView operateMoneyView;
	public TextView typeView;
	public TextView userNameView;
	public TextView oldMoneyView;
	public TextView newMoneyView;
	/**
	 * Holds the child with id item, not the row root. Because this field hides the inherited
	 * itemView, the adapter's click listener is attached to this child.
	 */
	public View itemView;

	public AccountChangeHolder(AccountChangeAdapter adapter, View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.operateMoneyView = (TextView) itemView
				.findViewById(R.id.account_change_operate_money);
		this.typeView = (TextView) itemView
				.findViewById(R.id.account_change_type);
		this.oldMoneyView = (TextView) itemView
				.findViewById(R.id.account_change_old_money);
		this.newMoneyView = (TextView) itemView
				.findViewById(R.id.account_change_new_money);
		this.userNameView = (TextView) itemView.findViewById(R.id.user_name);
		this.itemView = itemView.findViewById(R.id.item);

	}
}
