/*
 * Click listener for a row's cart image when AppConfig.isInstantLottery accepts the record; it
 * passes the adapter's context and the record's id to AppUtils.openBuyLottery.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.model.entity.IconTitledRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;

class LotteryDetailClickListener implements View.OnClickListener {

    final NoticeLotteryAdapter adapter;
    final IconTitledRecord lottery;

    LotteryDetailClickListener(NoticeLotteryAdapter adapter, IconTitledRecord lottery) {
        this.adapter = adapter;
        this.lottery = lottery;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openBuyLottery(adapter.context, lottery.getId());
    }
}
