/*
 * Receives spinner selection events for the team report fragment; both callbacks have empty
 * bodies, so selecting an item changes nothing.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

class TeamReportItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final TeamReportFragment fragment;

    TeamReportItemSelectedListener(TeamReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
