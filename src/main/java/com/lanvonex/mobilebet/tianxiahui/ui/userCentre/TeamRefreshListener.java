/*
 * Pull-to-refresh handler for the team report. It clears the fragment's userNames, then requests
 * the "lottery" account report between the dates shown in the start and end views, with the
 * fragment receiving the result.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;

class TeamRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final TeamReportFragment fragment;

    TeamRefreshListener(TeamReportFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh() {
        fragment.userNames.clear();
        fragment.httpRequester.getAccountReportList(
                fragment.startTimeView.getText().toString(),
                fragment.endTimeView.getText().toString(), "lottery", fragment);
    }
}
