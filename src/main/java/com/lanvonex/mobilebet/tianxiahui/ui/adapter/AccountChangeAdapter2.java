/*
 * Shows a list of account change records, each a map of string fields, as RecyclerView rows and
 * passes each row tap to a PositionCallback as the tapped position. Each bind reads the record at
 * the position by key and fills the money, type, time, old balance and new balance texts of an
 * AccountChangeViewHolder. It then attaches an AccountDeleteListener that carries that position.
 * The adapter keeps the list reference it was given and makes no copy.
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

public class AccountChangeAdapter2 extends RecyclerView.Adapter {

	private ArrayList<HashMap<String, String>> records;

	private Context context;

	/**
	 * Holds the amount of the most recently bound row and is overwritten on every bind.
	 */
	BigDecimal money;

	PositionCallback callback;

	/**
	 * 构造方法
	 */
	public AccountChangeAdapter2(Context aCon,
			ArrayList list, PositionCallback callback) {
		context = aCon;
		records = list;
		this.callback = callback;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new AccountChangeViewHolder(this, LayoutInflater.from(context)
				.inflate(R.layout.personal_account_change_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AccountChangeViewHolder h = (AccountChangeViewHolder) holder;
		// BigDecimal(String) throws NumberFormatException on non-numeric text and
		// NullPointerException when the key is absent.
		this.money = new BigDecimal(records.get(position).get(
				"changeAccountMoney"));
		h.operateMoneyText.setText(context.getString(
				R.string.account_change_operate_money,
				money.toString()));
		h.typeText.setText(records.get(position)
				.get("sourceModuleName"));
		h.timeText.setText(context.getString(
				R.string.account_change_time,
				records.get(position).get("operateTime")));
		h.oldMoneyText.setText(context.getString(
				R.string.account_change_old_money,
				records.get(position).get("oldAccountMoney")));
		h.newMoneyText.setText(context.getString(
				R.string.account_change_new_money,
				records.get(position).get("newAccountMoney")));

		// The listener keeps the position from bind time.
		h.itemLayout.setOnClickListener(new AccountDeleteListener(this, position));
	}

	@Override
	public int getItemCount() {
		// A null list yields zero rows.
		return records != null ? records.size() : 0;
	}

}
