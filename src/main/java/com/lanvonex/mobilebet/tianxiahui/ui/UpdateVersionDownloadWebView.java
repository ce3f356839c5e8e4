/*
 * Specializes the base web activity for the version-update page. It loads, by GET, a URL taken
 * from the launching intent, and routes downloads to ApkDownloadListener instead of the browser
 * hand-off.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.webkit.DownloadListener;

import com.lanvonex.mobilebet.tianxiahui.AppState;
import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

public class UpdateVersionDownloadWebView extends MobileBetWebViewActivity {
    static final String CLASS_TAG2 = UpdateVersionDownloadWebView.class.getSimpleName();

    @Override
    protected String getUrl() {
        String url = null;
        // Without a valid session, it calls AppUtils.logout and returns null, so initWebView falls
        // back to its default address.
        if (AppUtils.isSessionValid()) {
            url = getIntent().getExtras().getString(AppState.updateVersionKey);
        } else {
            AppUtils.logout(this);
        }
        return url;
    }

    @Override
    protected String getPostData() {
        return null;
    }

    @Override
    protected String getPostParamName() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.version_dowlond_webview_title);
    }

    @Override
    protected DownloadListener createDownloadListener() {
        return new ApkDownloadListener(this);
    }
}
