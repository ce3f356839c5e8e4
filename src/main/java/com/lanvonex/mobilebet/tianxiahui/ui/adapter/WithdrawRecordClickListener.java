/*
 * Row click listener shared by every WithdrawDepositRecordAdapter subclass. It sends the position
 * captured at bind time to the adapter's PositionCallback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

class WithdrawRecordClickListener implements View.OnClickListener {
	final WithdrawDepositRecordAdapter adapter;
	final int position;

	WithdrawRecordClickListener(WithdrawDepositRecordAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		this.adapter.listener.onPositionSelected(this.position);
	}
}
