/*
 * Shows GameRecordFragment's refresh spinner when run; setRefreshing(true) does not call the
 * refresh listener, so no request starts.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class ShowRefreshRunnable implements Runnable{
    final GameRecordFragment fragment;
    ShowRefreshRunnable(GameRecordFragment gameRecordFragment) {
        fragment = gameRecordFragment;
    }
    public void run() {
        fragment.swipeRefresh.setRefreshing(true);
    }
}
