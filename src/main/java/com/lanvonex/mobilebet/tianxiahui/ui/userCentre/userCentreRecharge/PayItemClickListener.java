/*
 * Forwards a tap on one pay-item row to the adapter's PayItemListener, after the application-wide
 * debounce.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.userCentre.userCentreRecharge;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.model.httpmodel.LotteryInfo;

class PayItemClickListener implements View.OnClickListener {

    final PayItemAdapter adapter;
    final LotteryInfo item;

    PayItemClickListener(PayItemAdapter adapter, LotteryInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // A tap within defaultDelay of the last accepted tap anywhere in the app returns without
        // updating the timestamp.
        if(now - MobileBetApplication.getLastActiveTime() < MobileBetApplication.defaultDelay) {
            return ;
        }
        MobileBetApplication.setLastActiveTime(now);

        adapter.listener.onItemClick(item);
    }
}
