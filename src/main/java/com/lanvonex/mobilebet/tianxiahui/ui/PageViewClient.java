/*
 * Observes page loading for MobileBetWebViewActivity. It logs each URL the WebView is about to
 * load and each resource error, restores the toolbar title when a page finishes, and cancels any
 * load that hits an SSL error. The remaining overrides only delegate to WebViewClient.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageViewClient extends WebViewClient {
    final MobileBetWebViewActivity activity;

    PageViewClient(MobileBetWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e(MobileBetWebViewActivity.CLASS_TAG, "shouldOverrideUrlLoading: " + url);
        // The default false return lets the WebView load the URL itself rather than handing it to
        // another app.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    // 结束事件
    @Override
    public void onPageFinished(WebView view, String url) {
        // Replaces the loading text that ProgressChromeClient.onReceivedTitle wrote, so the
        // subclass title is shown once loading ends.
        activity.titleView.setText(activity.getTitleText());
        super.onPageFinished(view, url);
    }

    //网页加载错误时调用的周期
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // The request accessors used in the log are read only from API 23 on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Print the request method when received error.
            Log.e(MobileBetWebViewActivity.CLASS_TAG, "onReceivedError: " + request.getMethod() + " " + request.getUrl() + " " +
                    request.getRequestHeaders().toString());
        }
        super.onReceivedError(view, request, error);
    }

    //更新历史记录
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    //SslError是HTTPS的错误信息
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling without calling super refuses the connection on every certificate error, so
        // such a page never displays.
        handler.cancel();
    }
}
