/*
 * Spinner selection listener that ignores both a selection and the nothing-selected case. It keeps
 * the fragment reference but never reads it.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class LotteryReportEmptySpinnerListener implements AdapterView.OnItemSelectedListener {

	final LotteryReportFragment fragment;

	LotteryReportEmptySpinnerListener(LotteryReportFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
}
