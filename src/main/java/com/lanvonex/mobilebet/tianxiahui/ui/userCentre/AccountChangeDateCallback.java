/*
 * Receives a picked date for the start or end field of the account change screen, writes it into
 * the matching field, then turns on the refresh indicator and re-queries records with the current
 * queryType.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class AccountChangeDateCallback implements ValueChangeListener {

    final AccountChangeFragment fragment;

    AccountChangeDateCallback(AccountChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(String value, int viewId) {
        if (viewId == fragment.startTimeView.getId()) {
            fragment.startTimeView.setText(value);
        } else if (viewId == fragment.endTimeView.getId()) {
            fragment.endTimeView.setText(value);
        }
        fragment.swipeRefreshLayout.setRefreshing(true);
        fragment.queryRecords(fragment.queryType);
    }
}
