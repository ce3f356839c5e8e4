/*
 * Handles a row tap in the main record list. It passes the row position with code 0 to the
 * adapter's binder, but only when at least MobileBetApplication.defaultDelay has passed since the
 * app-wide last-active time, which it then sets to now.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

class GameRecordThrottledClickListener implements View.OnClickListener {

	final GameRecordAdapter adapter;
	final int position;

	GameRecordThrottledClickListener(GameRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		long currentTimeMillis = System.currentTimeMillis();

		// The timestamp is shared app-wide, so a recent tap anywhere blocks this one. Last active
		// at 1000 ms and now at 1400 ms passes only if defaultDelay is 400 or less.
		if (currentTimeMillis - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
			MobileBetApplication.setLastActiveTime(currentTimeMillis);
			adapter.listener.setItemText(position, 0);
		}
	}
}
