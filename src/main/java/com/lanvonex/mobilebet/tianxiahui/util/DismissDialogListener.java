/*
 * Click listener that dismisses the given dialog; showGuideTips attaches it to the full-screen
 * hint view.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final Dialog dialog;

	DismissDialogListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
