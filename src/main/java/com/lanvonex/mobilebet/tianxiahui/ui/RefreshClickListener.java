/*
 * Reloads the current page when the toolbar refresh text is tapped, so the progress, title and
 * search callbacks run again.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MobileBetWebViewActivity activity;

    RefreshClickListener(MobileBetWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
