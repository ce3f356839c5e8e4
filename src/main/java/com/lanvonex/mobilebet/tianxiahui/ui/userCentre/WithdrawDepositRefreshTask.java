/*
 * Turns the withdrawal and deposit screen's refresh indicator on when run, so the call can be
 * posted for later.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class WithdrawDepositRefreshTask implements Runnable {

    final WithdrawDepositRecordFragment fragment;

    WithdrawDepositRefreshTask(WithdrawDepositRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeLayout.setRefreshing(true);
    }
}
