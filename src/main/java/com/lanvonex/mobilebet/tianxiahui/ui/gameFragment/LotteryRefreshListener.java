package com.lanvonex.mobilebet.tianxiahui.ui.gameFragment;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh starts a request; the spinner is stopped in the fragment's onResponse or onErrorResponse.
 */
class LotteryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LotteryCentreFragment fragment;

    LotteryRefreshListener(LotteryCentreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.requestData();
    }
}
