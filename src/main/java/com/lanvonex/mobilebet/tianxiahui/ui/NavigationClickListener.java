/*
 * Closes the web activity when the toolbar navigation icon is tapped, without walking WebView
 * history as onBackPressed does.
 */
package com.lanvonex.mobilebet.tianxiahui.ui;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {
    final MobileBetWebViewActivity activity;

    NavigationClickListener(MobileBetWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
