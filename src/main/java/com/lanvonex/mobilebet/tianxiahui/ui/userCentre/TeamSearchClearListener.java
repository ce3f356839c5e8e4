/*
 * Empties the team report search field, so a TextWatcher such as TeamSearchWatcher can restore the
 * full report list.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class TeamSearchClearListener implements View.OnClickListener {
    final TeamReportFragment fragment;

    TeamSearchClearListener(TeamReportFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEditText.setText("");
    }
}
