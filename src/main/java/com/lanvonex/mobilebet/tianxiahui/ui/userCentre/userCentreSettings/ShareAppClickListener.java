/*
 * Requests share text from the server when the share row is clicked. Clicks are throttled by the
 * application-wide last-active time, and the ShareInfo reply goes to
 * UserSettingActivity.onResponse.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreSettings;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.request.HttpApi;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;

class ShareAppClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    ShareAppClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        long currentTimestamp = System.currentTimeMillis();

        long delay = currentTimestamp - MobileBetApplication.getLastActiveTime();
        // Clicks closer than defaultDelay to the last accepted one are ignored. For example, if
        // defaultDelay were 1000 ms, clicks at t and t+400 ms give a delay of 400, so only the
        // first runs. The timestamp is shared with VersionUpdateClickListener.
        if (delay >= MobileBetApplication.defaultDelay) {
            MobileBetApplication.setLastActiveTime(currentTimestamp);

            // httpApi is recreated when it is null, which is its state after onDestroy.
            if (activity.httpApi == null)
                activity.httpApi = new HttpApi(UserSettingActivity.TAG);

            activity.showLoading(activity.getString(R.string.global_loading_pls_wait));
            activity.httpApi.getShareUri(activity);

            AppSettings.setShareAppClicked(true);
            activity.shareAppNewView.setVisibility(View.GONE);
        }
    }
}
