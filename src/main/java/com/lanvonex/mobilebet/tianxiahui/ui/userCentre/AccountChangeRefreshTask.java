/*
 * Turns the account change fragment's refresh indicator on when run, so the call can be posted to
 * run later.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class AccountChangeRefreshTask implements Runnable {

    final AccountChangeFragment fragment;

    AccountChangeRefreshTask(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefreshLayout.setRefreshing(true);
    }
}
