/*
 * Handles a click on a pending record's drop sign by passing its row position and itself to the
 * adapter's binder, with no throttling.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class GameRecordDropClickListener implements View.OnClickListener {

	final GameRecordAdapter adapter;
	final int position;

	GameRecordDropClickListener(GameRecordAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.setItemClickListener(position, GameRecordDropClickListener.this);
	}
}
