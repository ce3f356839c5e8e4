/*
 * Handles WebView downloads by logging their details and passing the URL to whichever app resolves
 * an ACTION_VIEW intent for it. It then shows a short toast saying the user is being taken to the
 * download page.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class WebDownloadListener implements DownloadListener {
    final MobileBetWebViewActivity activity;

    WebDownloadListener(MobileBetWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Log.v("TAG", "url: " + url + ", userAgent: " + userAgent + ", contentDisposition: " + contentDisposition + ", mimetype: " + mimetype
                + ", contentLength: " + contentLength);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException and
        // the toast is not shown.
        activity.startActivity(intent);
        CustomToast.createLotteryToast(activity.getApplicationContext(), "跳转至下载页..！", Toast.LENGTH_SHORT).show();
    }
}
