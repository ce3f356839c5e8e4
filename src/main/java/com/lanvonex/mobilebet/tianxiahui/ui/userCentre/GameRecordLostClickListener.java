/*
 * Handles a row tap in the lost list. It passes the row position with code 3 to the adapter's
 * binder, but only when at least MobileBetApplication.defaultDelay has passed since the app-wide
 * last-active time, which it then sets to now.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

class GameRecordLostClickListener implements View.OnClickListener {

	final GameRecordLostAdapter adapter;
	final int position;

	GameRecordLostClickListener(GameRecordLostAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		long currentTimeMillis = System.currentTimeMillis();

		// The timestamp is shared, so a tap in any list too soon after another is ignored. With
		// last active at 1000 ms and now 1400 ms, the tap goes through only if defaultDelay is 400
		// or less.
		if (currentTimeMillis - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
			MobileBetApplication.setLastActiveTime(currentTimeMillis);
			adapter.listener.setItemText(position, 3);
		}
	}
}
