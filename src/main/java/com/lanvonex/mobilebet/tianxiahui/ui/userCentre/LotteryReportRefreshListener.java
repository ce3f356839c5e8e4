/*
 * Handles a swipe refresh by reloading the report list. It uses the current start and end text,
 * the date type code of the fragment's selected index, and the fragment as the result callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;

class LotteryReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	final LotteryReportFragment fragment;

	LotteryReportRefreshListener(LotteryReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Refreshing is not turned on here, because the swipe gesture has already shown the
		// indicator.
		fragment.httpRequester.getLotteryReportList(
				fragment.startTimeView.getText().toString(),
				fragment.endTimeView.getText().toString(),
				fragment.getDateTypeCode(fragment.selectedDateIndex),
				fragment
		);
	}
}
