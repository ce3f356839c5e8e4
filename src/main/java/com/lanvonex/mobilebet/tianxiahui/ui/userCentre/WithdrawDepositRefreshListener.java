/*
 * On a pull-to-refresh gesture, reloads both the withdrawal and recharge lists of the record
 * screen. It uses the current start and end dates and the status code of the spinner's selected
 * position.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.support.v4.widget.SwipeRefreshLayout;

class WithdrawDepositRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final WithdrawDepositRecordFragment fragment;

    WithdrawDepositRefreshListener(WithdrawDepositRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Both requests report back to the fragment itself; the layout already shows its indicator
        // during a pull.
        fragment.httpRequester.getWithdrawList(
                fragment.startTimeView.getText().toString(),
                fragment.endTimeView.getText().toString(),
                fragment.statusCodeOf(fragment.statusSpinner.getSelectedItemPosition()),
                fragment
        );
        fragment.httpRequester.getRechargeList(
                fragment.startTimeView.getText().toString(),
                fragment.endTimeView.getText().toString(),
                fragment.statusCodeOf(fragment.statusSpinner.getSelectedItemPosition()),
                fragment
        );
    }
}
