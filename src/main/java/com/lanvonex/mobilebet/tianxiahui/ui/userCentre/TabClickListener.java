/*
 * Opens the fragment's date picker for the tapped view, passing that view's id so the returned
 * value can be matched to the start or end field.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class TabClickListener implements View.OnClickListener{
    final GameRecordFragment fragment;
    TabClickListener(GameRecordFragment gameRecordFragment) {
        fragment = gameRecordFragment;
    }
    public void onClick(View v) {
        fragment.showDatePicker(fragment.dateListener, v.getId());
    }
}
