/*
 * Opens the fragment's date picker for the clicked view, passing the view's id so the chosen date
 * is written back to that same field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class LotteryReportClickListener implements View.OnClickListener {

	final LotteryReportFragment fragment;

	LotteryReportClickListener(LotteryReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.showDatePicker(fragment.dateListener, v.getId());
	}
}
