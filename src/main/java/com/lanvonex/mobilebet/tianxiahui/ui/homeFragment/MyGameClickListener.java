/*
 * Handles a tap on a my-games icon and does nothing when the record is null. If AppConfig marks
 * the game as instant, its purchase page opens through AppUtils. Any other game shows a short
 * toast with the notice_buy_info text.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class MyGameClickListener implements View.OnClickListener {
    final MyGameAdapter adapter;
    final IconRecord game;

    MyGameClickListener(MyGameAdapter adapter, IconRecord game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // 游戏图标
        if (game != null) {
            if (AppConfig.isInstantLottery(game)) {
                // For instant games the record's id holds the web address that is passed to
                // openBuyLottery.
                String webURL = game.getId();
                AppUtils.openBuyLottery(adapter.context, webURL);
            } else {
                CustomToast.createLotteryToast(adapter.context, adapter.context.getString(R.string.notice_buy_info), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
