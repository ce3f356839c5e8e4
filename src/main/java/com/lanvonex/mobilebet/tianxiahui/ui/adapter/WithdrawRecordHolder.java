/*
 * Looks up the six text views and the root view of a withdraw record row once, so binding only
 * sets text and the click listener.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.R;

class WithdrawRecordHolder extends RecyclerView.ViewHolder {

	final WithdrawDepositRecordAdapter adapter;

	TextView applyMoneyView, feeMoneyView, stateView, billNoView,
			oldAccountView, newAccountView;

	/**
	 * The withdraw_view_root child, found by id. WithdrawDepositRecordAdapter attaches its row
	 * click listener here rather than on the inherited itemView.
	 */
	View rootView;

	public WithdrawRecordHolder(WithdrawDepositRecordAdapter adapter,
			View itemView) {
		super(itemView);
		this.adapter = adapter;
		this.applyMoneyView = (TextView) itemView
				.findViewById(R.id.apply_money);
		this.feeMoneyView = (TextView) itemView.findViewById(R.id.fee_money);
		this.stateView = (TextView) itemView.findViewById(R.id.state);
		this.billNoView = (TextView) itemView.findViewById(R.id.bill_no);

		this.oldAccountView = (TextView) itemView
				.findViewById(R.id.old_account_money);
		this.newAccountView = (TextView) itemView
				.findViewById(R.id.new_account_money);

		this.rootView = itemView.findViewById(R.id.withdraw_view_root);

	}
}
