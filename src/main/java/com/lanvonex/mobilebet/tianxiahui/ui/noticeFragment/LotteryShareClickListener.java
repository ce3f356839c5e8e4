/*
 * Click listener that NoticeLotteryAdapter sets on each whole row; it passes the adapter's context
 * together with the record's id and count to AppUtils.openLotteryHistory.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.entity.IconTitledRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class LotteryShareClickListener implements View.OnClickListener {

    final NoticeLotteryAdapter adapter;
    final IconTitledRecord lottery;

    LotteryShareClickListener(NoticeLotteryAdapter adapter, IconTitledRecord lottery) {
        this.adapter = adapter;
        this.lottery = lottery;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openLotteryHistory(adapter.context, lottery.getId(), lottery.getCount());
    }
}
