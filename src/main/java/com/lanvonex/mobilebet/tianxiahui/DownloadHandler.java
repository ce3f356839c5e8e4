/*
 * Turns ApkDownloadTask's numeric progress codes into updates of that task's progress dialog,
 * using the task's size field and the static byte count.
 */
package com.lanvonex.mobilebet.tianxiahui;

import android.os.Handler;
import android.os.Message;

class DownloadHandler extends Handler {
    final ApkDownloadTask task;

    DownloadHandler(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                break;
            case 1:
                if (task.totalSizeMb != 0) {
                    // Works in whole megabytes: with a 5 MB total and 2,621,440 bytes read, this
                    // gives 2 * 100 / 5 = 40; the guard above prevents division by zero.
                    int progress = (ApkDownloadTask.currentBytes / 1024 / 1024) * 100 / task.totalSizeMb;
                    task.progressDialog.setProgress(progress);
                }
                break;
            case 2:
                task.progressDialog.dismiss();
                break;
            case 3:
                // Code 3 marks a failed write to storage.
                task.progressDialog.setMessage("下载出错");
                task.progressDialog.dismiss();
                break;
            default:
                task.progressDialog.dismiss();
                break;
        }
    }
}
