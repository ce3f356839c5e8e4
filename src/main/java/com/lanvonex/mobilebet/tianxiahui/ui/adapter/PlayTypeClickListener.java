/*
 * Handles a tap on a chosen play type. In edit mode the tap removes the type from the list and
 * from the saved cart. Otherwise the tap stores the type as the selection for the current lottery
 * family and returns its code to the host activity. A tap that comes sooner than
 * MobileBetApplication.defaultDelay after the last recorded activity time is ignored.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanvonex.mobilebet.tianxiahui.MobileBetApplication;
import com.lanvonex.mobilebet.tianxiahui.controller.AppConfig;
import com.lanvonex.mobilebet.tianxiahui.controller.BuyCart;
import com.lanvonex.mobilebet.tianxiahui.controller.LotteryBetController;
import com.lanvonex.mobilebet.tianxiahui.model.AppSettings;
import com.lanvonex.mobilebet.tianxiahui.model.entity.PlayType;

class PlayTypeClickListener implements View.OnClickListener {
    final MyPlayTypeAdapter adapter;
    final PlayType item;
    final MyPlayTypeViewHolder holder;

    PlayTypeClickListener(MyPlayTypeAdapter adapter, PlayType item, MyPlayTypeViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Only accepted taps update the last active time. If defaultDelay were 500 ms, a tap 300
        // ms after the last accepted one would do nothing.
        if (now - MobileBetApplication.getLastActiveTime() >= MobileBetApplication.defaultDelay) {
            MobileBetApplication.setLastActiveTime(now);
            if (AppSettings.isPlayTypeEditMode()) {
                // These are the same protected codes that never show a cancel icon in
                // MyPlayTypeAdapter.
                if (item.getCode() != 1 && item.getCode() != 117 && item.getCode() != 143) {
                    // The position is read when the tap happens because notifyItemRemoved does not
                    // rebind the other rows, so a position captured at bind time could be out of
                    // date.
                    int position = holder.getLayoutPosition();
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                    // The type is removed from the cart first and saved afterward, so the saved
                    // set no longer contains it.
                    BuyCart.getInstance(adapter.context).removePlayType(item);
                    BuyCart.getInstance(adapter.context).savePlayTypes();
                }
            }
            else {
            	// Modes 100, 101 and 102 choose which family's setting is written. Any other mode
            	// writes no setting but still returns the result.
            	if(AppConfig.playTypeMode==100){
            		AppSettings.setSscPlayTypeId(item.getCode());
                    AppSettings.setSscPlayTypeName(LotteryBetController.describe(adapter.context, item));
            	}else if(AppConfig.playTypeMode==101){
            		AppSettings.set11P5PlayTypeId(item.getCode());
                    AppSettings.set11P5PlayTypeName(LotteryBetController.describe(adapter.context, item));
            	}else if(AppConfig.playTypeMode==102){
            		AppSettings.setKl10PlayTypeId(item.getCode());
                    AppSettings.setKl10PlayTypeName(LotteryBetController.describe(adapter.context, item));
            	}
                // The caller reads the selected code under this extra key.
                Intent it = new Intent();
                it.putExtra("tianxiahui.ui.buyLotteryFragment.playType_id", item.getCode());
                adapter.hostActivity.setResult(Activity.RESULT_OK, it);
                // Closes the picker after the result is set.
                adapter.hostActivity.finish();
            }
        }
    }
}
