/*
 * Closes the report detail dialog when its cancel view is clicked.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class LotteryReportDetailDismissListener implements View.OnClickListener {

	final LotteryReportDetailDialog dialog;

	LotteryReportDetailDismissListener(LotteryReportDetailDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
