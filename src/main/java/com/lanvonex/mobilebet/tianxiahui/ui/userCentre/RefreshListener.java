/*
 * Handles GameRecordFragment's pull-to-refresh by requesting the bet list again with the current
 * game and date fields; the fragment itself receives the response.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final GameRecordFragment fragment;
    RefreshListener(GameRecordFragment gameRecordFragment) {
        fragment = gameRecordFragment;
    }
    @Override
    public void onRefresh() {
        fragment.httpRequester.getUserBetsList(fragment.getLotteryCode(fragment.gameType), fragment.startTimeView.getText().toString(), fragment.endTimeView.getText().toString(), fragment);
    }
}
