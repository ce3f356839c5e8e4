/*
 * When run, turns on the member fragment's swipe-refresh indicator without starting a request
 * itself.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class MemberRefreshRunnable implements Runnable {
    final MemberManagementFragment fragment;

    MemberRefreshRunnable(MemberManagementFragment f) {
        fragment = f;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(true);
    }
}
