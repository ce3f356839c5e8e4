/*
 * Reloads the withdrawal and recharge lists when the status spinner changes, keeping the current
 * start and end dates.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class WithdrawDepositSpinnerListener implements AdapterView.OnItemSelectedListener {

    final WithdrawDepositRecordFragment fragment;

    WithdrawDepositSpinnerListener(WithdrawDepositRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Uses the position argument directly rather than reading the spinner, so statusCodeOf
        // receives the newly chosen item.
        fragment.httpRequester.getWithdrawList(
                fragment.startTimeView.getText().toString(),
                fragment.endTimeView.getText().toString(),
                fragment.statusCodeOf(position),
                fragment
        );
        fragment.httpRequester.getRechargeList(
                fragment.startTimeView.getText().toString(),
                fragment.endTimeView.getText().toString(),
                fragment.statusCodeOf(position),
                fragment
        );
        // The indicator is turned on only after both requests are issued.
        fragment.swipeLayout.setRefreshing(true);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
