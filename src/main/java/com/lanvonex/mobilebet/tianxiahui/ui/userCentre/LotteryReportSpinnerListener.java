/*
 * Handles the date-type spinner. Choosing position 0 or 1 stores it as the fragment's selected
 * index and reloads the report for the current start and end range. The fragment receives the
 * result, and the refresh indicator shows while the request is running.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class LotteryReportSpinnerListener implements AdapterView.OnItemSelectedListener {

	final LotteryReportFragment fragment;

	LotteryReportSpinnerListener(LotteryReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		// Only positions 0 and 1 are acted on; any other position leaves the stored index and the
		// shown data unchanged.
		switch (position) {
			case 0:
			case 1: {
				// The index is stored so that a later swipe refresh or date change asks for the
				// same date type.
				fragment.selectedDateIndex = position;
				fragment.httpRequester.getLotteryReportList(
						fragment.startTimeView.getText().toString(),
						fragment.endTimeView.getText().toString(),
						fragment.getDateTypeCode(position),
						fragment);
				// Shown by hand because the reload was not started by a swipe.
				fragment.swipeRefresh.setRefreshing(true);
			} break;
			default:
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
