/*
 * Handles a tap on a home lottery row. If AppConfig marks the game as instant, its id is passed to
 * AppUtils.openBuyLottery as the web URL. Otherwise a short toast shows notice_buy_info.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.homeFragment;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.model.entity.IconRecord;
import com.lanvonex.mobilebet.tianxiahui.util.AppUtils;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class NewGameClickListener implements View.OnClickListener {
    final NewGameAdapter adapter;
    final IconRecord game;

    NewGameClickListener(NewGameAdapter adapter, IconRecord game) {
        this.adapter = adapter;
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        // A null record makes the tap do nothing.
        if (game != null) {
            if (AppConfig.isInstantLottery(game)) {
                String webURL = game.getId();
                AppUtils.openBuyLottery(adapter.context, webURL);
            } else {
                // The toast uses the context the adapter was constructed with.
                CustomToast.createLotteryToast(adapter.context, adapter.context.getString(R.string.notice_buy_info), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
