/*
 * Receives a picked date and writes it into the start or end view whose id matches the tag. It
 * then reloads the "lottery" report for both dates and turns on the refresh indicator.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class TeamSearchPickListener implements ValueChangeListener {
    final TeamReportFragment fragment;

    TeamSearchPickListener(TeamReportFragment f) {
        fragment = f;
    }

    @Override
    public void onValueChanged(String value, int tag) {
        if (tag == fragment.startTimeView.getId()) {
            fragment.startTimeView.setText(value);
        } else if (tag == fragment.endTimeView.getId()) {
            fragment.endTimeView.setText(value);
        }
        // Runs after the update so the request uses the new date. A tag that matches neither view
        // still triggers a reload.
        fragment.httpRequester.getAccountReportList(
                fragment.startTimeView.getText().toString(),
                fragment.endTimeView.getText().toString(), "lottery", fragment);

        fragment.swipeRefreshLayout.setRefreshing(true);
    }
}
