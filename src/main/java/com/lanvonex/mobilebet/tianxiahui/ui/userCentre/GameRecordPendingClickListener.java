/*
 * Handles a row tap in the pending list. It passes the row position with code 1 to the adapter's
 * binder, but only when at least MobileBetApplication.defaultDelay has passed since the app-wide
 * last-active time, which it then moves to now.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

class GameRecordPendingClickListener implements View.OnClickListener {

	final GameRecordPendingAdapter adapter;
	final int position;

	GameRecordPendingClickListener(GameRecordPendingAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		long currentTimeMillis = System.currentTimeMillis();

		// A tap at 1400 ms after an accepted tap at 1000 ms goes through only if defaultDelay is
		// at most 400.
		if (currentTimeMillis - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
			MobileBetApplication.setLastActiveTime(currentTimeMillis);
			adapter.listener.setItemText(position, 1);
		}
	}
}
