/*
 * Handles the download button of the version update dialog. When external storage is mounted, it
 * starts an ApkDownloadTask for the update's download URI. Otherwise it shows a centered toast
 * asking for an SD card. Both fields come from the VersionResponseListener that built the dialog.
 */
package com.lanvonex.mobilebet.tianxiahui.controller;

import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.ApkDownloadTask;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.UpdateInfo;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

/**
 * 版本更新下载监听器
 *
 */
class DownloadClickListener implements View.OnClickListener {
    final VersionResponseListener parent;
    final UpdateInfo versionInfo;

    DownloadClickListener(VersionResponseListener parent, UpdateInfo versionInfo) {
        this.parent = parent;
        this.versionInfo = versionInfo;
    }

    @Override
    public void onClick(View view) {
        // Without mounted external storage nothing is downloaded and the update dialog stays open.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//检测SD卡
            Toast toast = CustomToast.createLotteryToast(parent.activity, "需要SD卡。", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            new ApkDownloadTask(parent.activity).execute(versionInfo.getDownloadUri());
            // Clearing the shared field after dismissing lets later checks in the same activity
            // see that no update dialog is open.
            if (parent.activity.updateDialog != null) {
                parent.activity.updateDialog.dismiss();
                parent.activity.updateDialog = null;
            }
        }
    }
}
