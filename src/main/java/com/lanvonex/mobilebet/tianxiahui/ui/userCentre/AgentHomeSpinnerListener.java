/*
 * Requests agent account statistics for the "lottery" category when a period spinner item is
 * chosen, with the fragment as the response callback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class AgentHomeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AgentHomeFragment fragment;

    AgentHomeSpinnerListener(AgentHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0, 1 and 2 differ only in the start date built by AppUtils.getDateAfterDays,
        // with arguments (0, -3), (0, -7) and (-1, 0); the end date is always today. Any other
        // position sends no request.
        switch (position) {
            case 0:
                fragment.httpRequester.getAccountStatistics(
                        AppUtils.getDateAfterDays(0, -3),
                        AppUtils.getTodayDate(),
                        "lottery",
                        fragment
                );
                break;
            case 1:
                fragment.httpRequester.getAccountStatistics(
                        AppUtils.getDateAfterDays(0, -7),
                        AppUtils.getTodayDate(),
                        "lottery",
                        fragment
                );
                break;
            case 2:
                fragment.httpRequester.getAccountStatistics(
                        AppUtils.getDateAfterDays(-1, 0),
                        AppUtils.getTodayDate(),
                        "lottery",
                        fragment
                );
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
