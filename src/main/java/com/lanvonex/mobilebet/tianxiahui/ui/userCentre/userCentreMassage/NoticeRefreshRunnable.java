package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreMassage;

import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

/**
 * Runs the first load of the notice screen.
 */
class NoticeRefreshRunnable implements Runnable {
    final UCNoticeFragment fragment;

    NoticeRefreshRunnable(UCNoticeFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        // Does nothing unless fragment.isVisible() is true. When it runs, the indicator is shown before
        // the request goes out.
        if (fragment.isVisible()) {
            fragment.refreshLayout.setRefreshing(true);
            AppUtils.sendDefaultRequest(fragment.httpRequester, fragment);
        }
    }
}
