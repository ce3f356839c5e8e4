/*
 * Starts a server check for app updates when the version row is clicked. It uses the same
 * application-wide defaultDelay throttle as sharing, and UserSettingActivity.onResponse handles
 * the UpdateInfo reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;

class VersionUpdateClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    VersionUpdateClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long currentTimestamp = System.currentTimeMillis();

        long delay = currentTimestamp - MobileBetApplication.getLastActiveTime();
        if (delay >= MobileBetApplication.defaultDelay) {
            MobileBetApplication.setLastActiveTime(currentTimestamp);

            // The loading dialog is shown before the request, so the response or error callback
            // can dismiss it.
            activity.showLoading(activity.getString(R.string.global_get_version_info));
            activity.httpApi.checkAppUpdate(activity);
        }
    }
}
