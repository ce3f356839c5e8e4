/*
 * Click listener for the cart image of records that AppConfig.isInstantLottery rejects; it only
 * shows a short toast with the notice_buy_info string through the adapter's context.
 */
package com.lanvonex.mobilebet.tianxiahui.ui.noticeFragment;

import android.view.View;
import android.widget.Toast;

import com.lanvonex.mobilebet.tianxiahui.R;
import com.lanvonex.mobilebet.tianxiahui.util.CustomToast;

class NotOpenClickListener implements View.OnClickListener {

    final NoticeLotteryAdapter adapter;

    NotOpenClickListener(NoticeLotteryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        CustomToast.createLotteryToastById(adapter.context, R.string.notice_buy_info, Toast.LENGTH_SHORT)
                .show();
    }
}
