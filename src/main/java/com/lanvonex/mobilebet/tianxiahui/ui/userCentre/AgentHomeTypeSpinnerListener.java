/*
 * Requests the chart report for today whenever a lottery type is chosen. The spinner position is
 * mapped to a type code through AppUtils.getLotteryTypeCode, "lottery" is sent as the category,
 * and the fragment handles the reply.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre;

import android.view.View;
import android.widget.AdapterView;

import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class AgentHomeTypeSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AgentHomeFragment fragment;

    AgentHomeTypeSpinnerListener(AgentHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        fragment.httpRequester.getEchartsReport(
                AppUtils.getTodayDate(),
                AppUtils.getLotteryTypeCode(position),
                "lottery",
                fragment
        );
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
