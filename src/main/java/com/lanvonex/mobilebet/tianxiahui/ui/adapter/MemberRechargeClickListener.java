/*
 * Forwards a recharge tap to onPositionCleared with the bind-time position. The tap is ignored
 * unless MobileBetApplication.defaultDelay milliseconds have passed since the last accepted tap,
 * and accepting a tap stores the current time as the shared last active time.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

class MemberRechargeClickListener implements View.OnClickListener {

	final MemberManagementAdapter adapter;
	final int position;

	MemberRechargeClickListener(MemberManagementAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		long nowTime = System.currentTimeMillis();
		if ((nowTime - MobileBetApplication.getLastActiveTime()) >= MobileBetApplication.defaultDelay) {
			MobileBetApplication.setLastActiveTime(nowTime);
			adapter.listener.onPositionCleared(this.position);
		}
	}
}
