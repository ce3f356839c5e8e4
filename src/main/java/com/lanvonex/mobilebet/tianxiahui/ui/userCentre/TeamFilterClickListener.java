/*
 * Opens the fragment's date picker for the clicked field, passing the field's view id as the tag
 * that comes back with the chosen date.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;

class TeamFilterClickListener implements View.OnClickListener {
    final TeamReportFragment fragment;

    TeamFilterClickListener(TeamReportFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {
        fragment.showDatePicker(fragment.dateListener, view.getId());
    }
}
