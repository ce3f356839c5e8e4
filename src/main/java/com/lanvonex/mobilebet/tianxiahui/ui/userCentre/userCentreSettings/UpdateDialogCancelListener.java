/*
 * Handles the cancel button of the update dialog. For a forced update it finishes every registered
 * activity and exits the process, so the dismissal below is not reached. Otherwise it just
 * dismisses the dialog and clears updateDialog.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;

class UpdateDialogCancelListener implements View.OnClickListener {
    final UserSettingActivity activity;
    final UpdateInfo updateInfo;

    UpdateDialogCancelListener(UserSettingActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onClick(View v) {
        if (updateInfo.isForceUpdate()) {
            MobileBetApplication.getInstance().finishAllActivities();
            System.exit(0);
        }

        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
            activity.updateDialog = null;
        }
    }
}
