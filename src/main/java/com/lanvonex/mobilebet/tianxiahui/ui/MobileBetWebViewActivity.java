/*
 * Provides a base activity hosting one WebView with a toolbar title, a refresh control and a
 * progress bar. Subclasses supply the address, the optional POST body and its parameter name, and
 * the title. onCreate binds the views, then initWebView configures the WebView, attaches
 * PageViewClient, ProgressChromeClient, FindResultListener and a download listener, and starts the
 * first load. The package-private fields are shared with those helper classes, which drive the
 * screenshot prompt through loadingDialog, qrDialog and screenshotPromptShown. Each instance
 * registers with MobileBetApplication on create and unregisters on destroy.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.VersionAnalyticsActivity;

/**
 * @explain： Base WebView
 */

public abstract class MobileBetWebViewActivity extends VersionAnalyticsActivity {
    static final String CLASS_TAG = MobileBetWebViewActivity.class.getSimpleName();
    protected WebView webView;
    ProgressBar loadingProgressBar;
    TextView titleView;
    private TextView refreshView;
    /**
     * Loading dialog shown while a screenshot is pending; it is null whenever none is open, and
     * FindResultListener checks that before creating one.
     */
    DialogFragment loadingDialog;
    /**
     * Prompt dialog shown after a capture; FindDelayHandler builds it only while this field is
     * null, and ResetScreenshotListener nulls it again.
     */
    DialogFragment qrDialog;
    /**
     * Set by FindDelayHandler when it handles the prompt and cleared by either prompt button, so
     * repeated search results in between do not prompt again.
     */
    boolean screenshotPromptShown = false;
    private PageViewClient webViewClient = new PageViewClient(this);
    private ProgressChromeClient chromeClient = new ProgressChromeClient(this);

    protected abstract String getUrl();

    protected abstract String getPostData();

    protected abstract String getPostParamName();

    protected abstract String getTitleText();

    // download listener
    protected DownloadListener createDownloadListener() {
        return new WebDownloadListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // 将当前的activity找入作用域管理
        MobileBetApplication.getInstance().registerActivity(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        webView = (WebView) findViewById(R.id.webView);
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getTitleText());
        refreshView = (TextView) findViewById(R.id.refresh_web);
        refreshView.setOnClickListener(new RefreshClickListener(this));
        loadingProgressBar = (ProgressBar) findViewById(R.id.webloading_probar);
        initWebView();
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSetting.setBuiltInZoomControls(true);
        webSetting.setSupportZoom(true);
        webView.requestFocusFromTouch();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        webView.setFindListener(new FindResultListener(this));

        // With no POST body, the page loads by GET from getUrl(), falling back to a fixed default
        // address when that is null or empty. With a body, the page is posted instead, always to
        // getUrl() itself.
        String postData = getPostData();
        if (TextUtils.isEmpty(postData)) {
            String loadingUrl = TextUtils.isEmpty(getUrl()) ? "http://wap.site.example/ct-data-app/" : getUrl();
            webView.loadUrl(loadingUrl);
        } else {
            loadPostData(postData, getPostParamName());
        }

        webView.setDownloadListener(createDownloadListener());
    }


    /**
     * Posts the body to getUrl() as form data. For example, key "phone" with value "123" gives the
     * body "phone=123", while an empty key sends the value alone. Parts are joined as is and
     * encoded with the platform default charset. An empty value posts nothing.
     */
    private void loadPostData(String phone, String key) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            webView.postUrl(getUrl(), phone.getBytes());
        } else {
            phone = key + "=" + phone;
            webView.postUrl(getUrl(), phone.getBytes());
        }
    }

    @Override
    public void onBackPressed() {
        // goBack()表示返回WebView的上一页面
        if (webView.canGoBack()) {
            // Back walks the WebView history first and leaves the activity only when there is no
            // earlier page.
            webView.goBack();
        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            // The WebView is stopped and detached from its parent before destroy, so it no longer
            // belongs to the view tree when it is released.
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
        // 将当前的activity移除作用域管理
        MobileBetApplication.getInstance().unregisterActivity(this);
    }
}
