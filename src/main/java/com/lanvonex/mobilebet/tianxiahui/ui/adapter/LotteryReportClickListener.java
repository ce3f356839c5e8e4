/*
 * Row click listener for lottery reports. It stores the position fixed at bind time and, on a tap,
 * passes it to the owning adapter's PositionCallback.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.view.View;

class LotteryReportClickListener implements View.OnClickListener {

    final LotteryReportAdapter adapter;
    final int position;

    LotteryReportClickListener(LotteryReportAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onPositionSelected(this.position);
    }
}
