/*
 * Click handler for a game row in the lottery centre list. Instant lotteries open the buy screen
 * for the item's id through the adapter's context; any other game only shows a short notice toast.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.gameFragment;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class BuyClickListener implements View.OnClickListener {
    final LotteryCentreAdapter adapter;
    final IconRecord item;

    BuyClickListener(LotteryCentreAdapter adapter, IconRecord item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The adapter uses the same check to decide whether the row's buy button is visible.
        if (AppConfig.isInstantLottery(item)) {
            AppUtils.openBuyLottery(adapter.context, item.getId());
        } else {
            CustomToast.createLotteryToastById(adapter.context, R.string.notice_buy_info, Toast.LENGTH_SHORT).show();
        }
    }
}
