/*
 * Loading-dialog cancel handler for UserSettingActivity. Dismissal happens only while the dialog
 * is resumed; request cancellation is skipped when httpApi is already null.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

/**
 * The implementation of loading dialog onCancel handling
 *
 * Utilize HttpApi cancel all currently pending requests operation
 */
class LoadingCancelListener implements View.OnClickListener {
    final UserSettingActivity activity;

    LoadingCancelListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingDialog != null && activity.loadingDialog.isResumed()) {
            activity.loadingDialog.dismissAllowingStateLoss();
            activity.loadingDialog = null;
        }

        if (activity.httpApi != null)
            activity.httpApi.cancelRequests(UserSettingActivity.TAG);

        // While this flag is set, UserSettingActivity.onErrorResponse shows no error toast, so a
        // cancelled request that fails stays silent.
        activity.loadingCancelled = true;
    }
}
