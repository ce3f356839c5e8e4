/*
 * Forwards a tap on a member's manage button to onPositionSelected. The tap only goes through when
 * at least MobileBetApplication.defaultDelay milliseconds have passed since the last accepted tap.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;

class MemberManageClickListener implements View.OnClickListener {

	final MemberManagementAdapter adapter;
	final int position;

	MemberManageClickListener(MemberManagementAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		long nowTime = System.currentTimeMillis();
		// The last active time is application-wide and MemberRechargeClickListener updates it too,
		// so a manage tap that comes right after a recharge tap is dropped.
		if ((nowTime - MobileBetApplication.getLastActiveTime()) >= MobileBetApplication.defaultDelay) {
			MobileBetApplication.setLastActiveTime(nowTime);
			adapter.listener.onPositionSelected(this.position);
		}
	}
}
