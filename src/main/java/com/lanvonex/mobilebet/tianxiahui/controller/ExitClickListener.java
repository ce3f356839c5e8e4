/*
 * Handles the exit button of the version update dialog. For a forced update it ends the whole app
 * by finishing every tracked activity, passing EXIT_ACTION to the activity's exit handler and
 * calling System.exit. For an optional update it only dismisses the dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;

/**
 * 版本退出提示
 *
 */
class ExitClickListener implements View.OnClickListener {
    final VersionResponseListener parent;
    final UpdateInfo versionInfo;

    ExitClickListener(VersionResponseListener parent, UpdateInfo versionInfo) {
        this.parent = parent;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(View view) {
        if (versionInfo.isForceUpdate()) {
            //强制更新退出程序
            MobileBetApplication.getInstance().finishAllActivities();
            parent.activity.exitHandler.handleExit(VersionAnalyticsActivity.EXIT_ACTION);
            // System.exit ends the process, so the dismissal below runs only for optional updates.
            System.exit(0);
        }
        if (parent.activity.updateDialog != null) {
            parent.activity.updateDialog.dismiss();
            parent.activity.updateDialog = null;
        }
    }
}
