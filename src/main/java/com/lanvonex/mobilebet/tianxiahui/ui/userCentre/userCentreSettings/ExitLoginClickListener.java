/*
 * Shows the two-button exit confirmation dialog and stores it in the activity's exitDialog.
 * ExitConfirmListener, passed as the last listener, later dismisses and clears it. The other
 * listener argument is null.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

class ExitLoginClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    ExitLoginClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog = DialogUtils.create2BtnDialog(
                activity,
                activity.getResources().getString(R.string.dialog_title),
                activity.getResources().getString(R.string.dialog_context_exit),
                activity.getResources().getString(R.string.dialog_cancel),
                activity.getResources().getString(R.string.dialog_ok),
                null,
                new ExitConfirmListener(this));
    }
}
