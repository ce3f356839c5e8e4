/*
 * Reacts to the page text search that ProgressChromeClient starts when loading completes. Once
 * counting is done and at least one match exists, it opens a loading dialog if none is showing. It
 * then posts a message that a new FindDelayHandler handles one second later to capture the page.
 * Results with zero matches, or still being counted, do nothing.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.webkit.WebView;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.DialogUtils;
import com.lanvonex.mobilebet.tianxiahui.util.LeakSafeHandler;

class FindResultListener implements WebView.FindListener {
    final MobileBetWebViewActivity activity;

    FindResultListener(MobileBetWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        if (isDoneCounting) {
            if (numberOfMatches > 0) {
                final LeakSafeHandler handler = new FindDelayHandler(this);
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = DialogUtils.createLoadingDialog(activity, activity.getString(R.string.global_loading_pls_wait),
                            new LoadingDismissListener(this, handler));
                }
                // 延时1秒启动截图功能，充分留给网页加载时间
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }

    }
}
