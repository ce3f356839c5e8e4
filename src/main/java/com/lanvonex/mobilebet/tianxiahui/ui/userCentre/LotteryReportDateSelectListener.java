/*
 * Handles a date chosen in the picker. It writes the value into the start or end field that
 * matches the view id, then reloads the report for the current range and the selected date type.
 * The fragment receives the result and shows the refresh indicator until it arrives.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class LotteryReportDateSelectListener implements ValueChangeListener {

	final LotteryReportFragment fragment;

	LotteryReportDateSelectListener(LotteryReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onValueChanged(String value, int viewId) {
		// An id that matches neither field changes no text, but the report is still requested with
		// the existing range.
		if (viewId == fragment.startTimeView.getId()) {
			fragment.startTimeView.setText(value);
		} else if (viewId == fragment.endTimeView.getId()) {
			fragment.endTimeView.setText(value);
		}

		fragment.httpRequester.getLotteryReportList(
				fragment.startTimeView.getText().toString(),
				fragment.endTimeView.getText().toString(),
				fragment.getDateTypeCode(fragment.selectedDateIndex),
				fragment
		);
		// The indicator is switched on by hand because this request does not come from a swipe
		// gesture.
		fragment.swipeRefresh.setRefreshing(true);
	}
}
