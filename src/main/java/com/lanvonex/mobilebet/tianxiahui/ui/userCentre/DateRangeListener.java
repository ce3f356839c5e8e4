/*
 * Receives a picked date, writes it into the matching start or end field of GameRecordFragment,
 * then reloads that fragment's bet list for the current game and date range.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

class DateRangeListener implements ValueChangeListener{
    final GameRecordFragment fragment;
    DateRangeListener(GameRecordFragment gameRecordFragment) {
        fragment = gameRecordFragment;
    }

    public void onValueChanged(String value, int tag) {

        if (tag == fragment.startTimeView.getId()) {
            fragment.startTimeView.setText(value);
        } else if (tag == fragment.endTimeView.getId()) {
            fragment.endTimeView.setText(value);
        }
        // A tag matching neither field still triggers the reload, with the dates unchanged.
        fragment.httpRequester.getUserBetsList(fragment.getLotteryCode(fragment.gameType), fragment.startTimeView.getText().toString(), fragment.endTimeView.getText().toString(), fragment);
        fragment.swipeRefresh.setRefreshing(true);
    }
}
