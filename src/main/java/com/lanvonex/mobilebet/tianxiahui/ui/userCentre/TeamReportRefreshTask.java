/*
 * Turns the team report fragment's refresh indicator on when run, so the call can be posted for
 * later.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class TeamReportRefreshTask implements Runnable {

    final TeamReportFragment fragment;

    TeamReportRefreshTask(TeamReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(true);
    }
}
