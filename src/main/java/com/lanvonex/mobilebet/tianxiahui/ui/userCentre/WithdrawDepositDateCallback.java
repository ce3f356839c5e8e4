/*
 * Receives a date picked for the start or end field of the withdrawal and deposit record screen,
 * stores it in that field, and reloads both lists.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class WithdrawDepositDateCallback implements ValueChangeListener {

    final WithdrawDepositRecordFragment fragment;

    WithdrawDepositDateCallback(WithdrawDepositRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(String value, int viewId) {
        // A viewId matching neither field changes no text but still triggers the reload below.
        if (viewId == fragment.startTimeView.getId()) {
            fragment.startTimeView.setText(value);
        } else if (viewId == fragment.endTimeView.getId()) {
            fragment.endTimeView.setText(value);
        }
        fragment.swipeLayout.setRefreshing(true);
        // Both requests read the dates back from the views, so they include the value just set,
        // and both use the status code for the spinner's current position; the fragment receives
        // both replies.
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
