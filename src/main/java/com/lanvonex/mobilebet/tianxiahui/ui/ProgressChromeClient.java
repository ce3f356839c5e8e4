/*
 * Mirrors WebView loading progress into the activity's progress bar. At 100 percent it starts an
 * asynchronous search of the page for the scan-prompt text, whose results go to
 * FindResultListener. It also overwrites each received page title with the loading text, until
 * PageViewClient restores the subclass title.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanvonex.mobilebet.tianxiahui.R;

class ProgressChromeClient extends WebChromeClient {
    final MobileBetWebViewActivity activity;

    ProgressChromeClient(MobileBetWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.loadingProgressBar.setProgress(newProgress);
        view.requestFocus();
        // Each time progress reports 100, including after a reload, a new search starts and may
        // schedule another capture.
        if (newProgress == 100) {
            view.findAllAsync("请使用微信扫一扫");
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.titleView.setText(activity.getString(R.string.global_loading));
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }
}
