/*
 * Handles WebView download requests on the version-update screen. When external storage is
 * mounted, it starts an ApkDownloadTask with the download URL. Otherwise no task starts, and a
 * centered long toast says that an SD card is needed.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.ApkDownloadTask;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class ApkDownloadListener implements DownloadListener {
    final UpdateVersionDownloadWebView activity;
    ApkDownloadListener(UpdateVersionDownloadWebView activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.e(UpdateVersionDownloadWebView.CLASS_TAG2, "onDownloadStart: url" + " ==== " + ">" + url);
        // Only the MEDIA_MOUNTED state counts here, so read-only or removed storage takes the
        // toast branch.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ApkDownloadTask downTask = new ApkDownloadTask(activity);
            downTask.execute(url);
        } else {
            Toast t = CustomToast.createLotteryToast(activity.getApplicationContext(), "需要SD卡。", Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }
    }
}
