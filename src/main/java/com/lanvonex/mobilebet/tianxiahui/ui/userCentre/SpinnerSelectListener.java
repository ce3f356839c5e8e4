/*
 * Reloads GameRecordFragment's bet list whenever a game is picked in its spinner. The chosen
 * position is kept as the fragment's gameType for later refreshes and date changes.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    final GameRecordFragment fragment;
    SpinnerSelectListener(GameRecordFragment gameRecordFragment) {
        fragment = gameRecordFragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner position is stored directly as gameType and passed through getLotteryCode.
        fragment.gameType = position;
        // Unlike a date change, this reload does not switch on the refresh indicator.
        fragment.httpRequester.getUserBetsList(fragment.getLotteryCode(fragment.gameType), fragment.startTimeView.getText().toString(), fragment.endTimeView.getText().toString(), fragment);
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
