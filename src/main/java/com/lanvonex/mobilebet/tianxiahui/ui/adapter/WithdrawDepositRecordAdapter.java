/*
 * Binds withdraw record maps to withdraw_deposit_record_item rows showing the bill number,
 * requested amount, fee, balances before and after, and a status text. Missing values arrive as
 * the text "null" or as empty, and they are shown as an empty string inside the format. A row tap
 * reports its bind-time position to the PositionCallback. WithdrawBillAdapter and
 * WithdrawRecordAdapter inherit all of this.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.ui.userCentre.PositionCallback;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class WithdrawDepositRecordAdapter extends RecyclerView.Adapter {

	private Context context;
	private ArrayList<HashMap<String, String>> records;
	PositionCallback listener;
	/**
	 * Per-bind scratch copies of the current row's values. Each bind overwrites them, so they only
	 * hold meaning during onBindViewHolder.
	 */
	private String amount, fee, actualAmount, actualFee, oldAccountMoney,
			newAccountMoney;

	public WithdrawDepositRecordAdapter(Context context,
			ArrayList<HashMap<String, String>> records, PositionCallback listener) {
		this.context = context;
		this.listener = listener;
		this.records = records;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new WithdrawRecordHolder(this, LayoutInflater.from(context)
				.inflate(R.layout.withdraw_deposit_record_item, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		WithdrawRecordHolder holder = (WithdrawRecordHolder) viewHolder;
		amount = records.get(position).get("amount");
		fee = records.get(position).get("fee");
		actualAmount = records.get(position).get("actualAmount");
		actualFee = records.get(position).get("actualFee");
		oldAccountMoney = records.get(position).get("oldAccountMoney");
		newAccountMoney = records.get(position).get("newAccountMoney");

		holder.billNoView.setText(context.getString(R.string.withdraw_bill_no,
				records.get(position).get("billNo")));
		// The literal "null" and an empty or missing value all become "". For example, amount
		// "null" gives the format with a blank amount, while "100" is inserted as is.
		holder.applyMoneyView.setText(context.getString(
				R.string.withdraw_apply_money, "null".equals(amount)
						|| TextUtils.isEmpty(amount) ? "" : amount));
		holder.feeMoneyView.setText(context.getString(
				R.string.withdraw_fee_money, "null".equals(fee)
						|| TextUtils.isEmpty(fee) ? "" : fee));
		holder.oldAccountView
				.setText(context.getString(
						R.string.withdraw_old_account,
						"null".equals(oldAccountMoney)
								|| TextUtils.isEmpty(oldAccountMoney) ? ""
								: oldAccountMoney));
		holder.newAccountView.setText(context.getString(
				R.string.withdraw_new_account,
				"null".equals(newAccountMoney)
						|| TextUtils.isEmpty(newAccountMoney) ? ""
						: newAccountMoney));
		// state must be an integer string, because Integer.parseInt throws on empty or non-numeric
		// values. AppUtils.getOrderStatusText then maps the number to text.
		holder.stateView.setText(AppUtils.getOrderStatusText(Integer
				.parseInt(records.get(position).get("state"))));
		holder.rootView.setOnClickListener(new WithdrawRecordClickListener(
				this, position));
	}

	@Override
	public int getItemCount() {
		return null != records ? records.size() : 0;
	}
}
