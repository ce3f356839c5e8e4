/*
 * Handles the version check reply. An UpdateInfo with status code "000000" may name a version that
 * differs from the installed version name. In that case any open update dialog is replaced by a
 * new one wired to DownloadClickListener and ExitClickListener, which share this listener's
 * activity and its updateDialog field. A failed request closes the dialog and shows a network
 * error toast.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.request.NetworkErrorHelper;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;

/**
 * 版本更新提示监听器
 *
 */
class VersionResponseListener implements RequestCallback {
    final VersionAnalyticsActivity activity;

    VersionResponseListener(VersionAnalyticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        //版本更新
        if (response instanceof UpdateInfo) {
            final UpdateInfo versionInfo = (UpdateInfo) response;
            if (versionInfo.getStatusCode().equals("000000")) {
                // The strings are compared for equality, not ordered, so any difference counts as
                // a new version: "1.2" against an installed "1.3" also prompts.
                if (!versionInfo.getVersion().equals(AppUtils.getVersionName(activity))) {//有新版本
                    // The old dialog is dismissed first so that two update dialogs are never
                    // stacked.
                    if (activity.updateDialog != null) {
                        activity.updateDialog.dismiss();
                        activity.updateDialog = null;
                    }
                    activity.updateDialog = DialogUtils.createVersionUpdateDialog(activity, AppUtils.getVersionName(activity),
                            versionInfo.getVersion(), versionInfo.getReleaseNote(), null, true, null,
                              new DownloadClickListener(this, versionInfo), new ExitClickListener(this, versionInfo));
                    // The dialog is built even when the activity is finishing, but it is only
                    // shown on a live one.
                    if (!activity.isFinishing()) {
                        activity.updateDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.updateDialog != null) {
            activity.updateDialog.dismiss();
            activity.updateDialog = null;
        }
        CustomToast.createLotteryToast(MobileBetApplication.getInstance(), NetworkErrorHelper.getErrorMessage(error, MobileBetApplication.getInstance()), Toast.LENGTH_SHORT).show();
    }
}
