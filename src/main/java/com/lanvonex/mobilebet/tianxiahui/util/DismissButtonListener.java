/*
 * Click listener that dismisses the given dialog; createVersionUpdateDialog uses it as the default
 * cancel action.
 */
package com.lanvonex.mobilebet.tianxiahui.util;

import android.app.Dialog;
import android.view.View;

final class DismissButtonListener implements View.OnClickListener {
	final Dialog dialog;

	DismissButtonListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
