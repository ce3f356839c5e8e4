/*
 * Binds a list of string maps, one per account change, into rows of the
 * account_change_downuser_item layout. It creates AccountChangeHolder views and fills each one
 * with the changed amount, source module, user name and the old and new balances. Each bound row
 * gets an AccountChangeClickListener that reports the row's position to the PositionCallback given
 * at construction.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.PositionCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

public class AccountChangeAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<HashMap<String, String>> records;
	PositionCallback listener;
	/**
	 * Scratch value for the row being bound. Every bind overwrites it, so it only reflects the
	 * most recently bound position.
	 */
	BigDecimal changeAmount;

	public AccountChangeAdapter(Context context,
			ArrayList<HashMap<String, String>> records, PositionCallback listener) {
		this.context = context;
		this.records = records;
		this.listener = listener;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new AccountChangeHolder(this, LayoutInflater.from(context)
				.inflate(R.layout.account_change_downuser_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		AccountChangeHolder holder = (AccountChangeHolder) viewHolder;
		// changeAccountMoney must be a numeric string, because new BigDecimal throws on a missing
		// or non-numeric value. For example, "12.50" parses and prints back as 12.50.
		changeAmount = new BigDecimal(records.get(position).get(
				"changeAccountMoney"));
		holder.operateMoneyView.setText(context.getString(
				R.string.account_change_operate_money, changeAmount.toString()));
		holder.typeView.setText(records.get(position).get("sourceModuleName"));
		holder.userNameView.setText(context.getString(
				R.string.account_change_user_name, records.get(position).get(
						"userName")));
		holder.oldMoneyView.setText(context.getString(
				R.string.account_change_old_money, records.get(position).get(
						"oldAccountMoney")));
		holder.newMoneyView.setText(context.getString(
				R.string.account_change_new_money, records.get(position).get(
						"newAccountMoney")));
		holder.itemView.setOnClickListener(new AccountChangeClickListener(this,
				position));
	}

	@Override
	public int getItemCount() {
		return null != records ? records.size() : 0;
	}

}
